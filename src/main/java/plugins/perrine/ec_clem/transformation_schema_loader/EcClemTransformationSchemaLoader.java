/*
 * Reads a saved transformation schema and draws its fiducial points as ROIs: the schema's source
 * dataset goes on the chosen source sequence and its target dataset on the chosen target. A null
 * schema from the reader stops the run before either sequence is touched.
 */
package plugins.perrine.ec_clem.transformation_schema_loader;

import javax.inject.Inject;

import plugins.adufour.ezplug.EzPlug;
import plugins.adufour.ezplug.EzVarFile;
import plugins.adufour.ezplug.EzVarSequence;
import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

/**
 * Puts the fiducial points of a saved transformation schema on a source and a target sequence.
 */
public class EcClemTransformationSchemaLoader extends EzPlug {

    EzVarSequence source = new EzVarSequence("Source sequence");
    EzVarSequence target = new EzVarSequence("Target sequence");
    EzVarFile schemaFile = new EzVarFile("Transformation schema (XML)", null);

    private RoiUpdater roiUpdater;
    private XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader;

    public EcClemTransformationSchemaLoader() {
        DaggerEcClemTransformationSchemaLoaderComponent.create().inject(this);
    }

    @Override
    protected void initialize() {
        addEzComponent(source);
        addEzComponent(target);
        addEzComponent(schemaFile);
    }

    @Override
    protected void execute() {
        TransformationSchema schema = xmlToTransformationSchemaFileReader.read(schemaFile.getValue());
        if (schema == null) {
            return;
        }
        // Both datasets come from the same fiducial set, so row i on the source and row i on the
        // target form one pair.
        roiUpdater.updateRoi(schema.getFiducialSet().getSourceDataset(), source.getValue());
        roiUpdater.updateRoi(schema.getFiducialSet().getTargetDataset(), target.getValue());
    }

    @Override
    public void clean() {
    }

    @Inject
    public void setRoiUpdater(RoiUpdater roiUpdater) {
        this.roiUpdater = roiUpdater;
    }

    @Inject
    public void setXmlToTransformationSchemaFileReader(XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader) {
        this.xmlToTransformationSchemaFileReader = xmlToTransformationSchemaFileReader;
    }
}
