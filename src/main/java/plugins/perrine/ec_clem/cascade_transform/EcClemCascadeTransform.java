/*
 * Reads two transformation schemas from XML and turns each into its transformation through the
 * registration parameter factory. It pushes the first schema's source fiducials through both
 * transformations and pairs each original point with its result. From those pairs it builds a new
 * schema whose type is the more general of the two input types. It writes that schema and the
 * factory's transformation for it into the first schema's directory. The four collaborators are
 * set by the @Inject setters when the constructor runs the component, so execute depends on
 * construction having finished.
 */
package plugins.perrine.ec_clem.cascade_transform;

import java.io.File;

import javax.inject.Inject;

import icy.gui.dialog.MessageDialog;
import plugins.adufour.ezplug.EzPlug;
import plugins.adufour.ezplug.EzVarFile;
import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.xml.TransformationToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.Transformation;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

/**
 * Chains two saved transformation schemas, A (S to T) then B (T to U), into one schema S to U written beside A.
 */
public class EcClemCascadeTransform extends EzPlug {

    /**
     * The chosen file also sets the output directory and the first half of the output file names.
     */
    EzVarFile firstSchemaFile = new EzVarFile("First schema A (source to intermediate)", null);
    EzVarFile secondSchemaFile = new EzVarFile("Second schema B (intermediate to target)", null);

    private XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader;
    private TransformationSchemaToXmlFileWriter transformationSchemaToXmlFileWriter;
    private RegistrationParameterFactory registrationParameterFactory;
    private TransformationToXmlFileWriter transformationToXmlFileWriter;

    public EcClemCascadeTransform() {
        // The generated component calls each @Inject setter on this instance, filling the four
        // collaborator fields before initialize or execute can use them.
        DaggerEcClemCascadeTransformComponent.create().inject(this);
    }

    @Override
    protected void initialize() {
        addEzComponent(firstSchemaFile);
        addEzComponent(secondSchemaFile);
    }

    @Override
    protected void execute() {
        TransformationSchema first = xmlToTransformationSchemaFileReader.read(firstSchemaFile.getValue());
        // A null schema ends the run with nothing written and no dialog shown by this method.
        if (first == null) {
            return;
        }
        TransformationSchema second = xmlToTransformationSchemaFileReader.read(secondSchemaFile.getValue());
        if (second == null) {
            return;
        }
        // Each schema only yields its transformation here; the two are never multiplied into one
        // matrix and are chained solely by applying them to points.
        Transformation firstTransformation = registrationParameterFactory.getFrom(first).getTransformation();
        Transformation secondTransformation = registrationParameterFactory.getFrom(second).getTransformation();
        // Only schema A's source fiducials are used, and B's fiducials play no part, so target
        // point i is B(A(s_i)) and is paired with s_i.
        Dataset source = first.getFiducialSet().getSourceDataset();
        Dataset target = secondTransformation.apply(firstTransformation.apply(source));
        // The size comes from A's source side and B's target side, so the new schema spans the
        // first image to the last.
        TransformationSchema cascade = new TransformationSchema(
                new FiducialSet(source, target),
                getMoreGeneral(first.getTransformationType(), second.getTransformationType()),
                first.getSourceSize(),
                second.getTargetSize());

        // getAbsoluteFile comes first so that a bare name like "a.xml", whose own parent is null,
        // still resolves to a directory.
        File directory = firstSchemaFile.getValue().getAbsoluteFile().getParentFile();
        // Example: a.xml and b.xml give the base name a_cascade_b, which produces a_cascade_b.xml
        // and a_cascade_b_transformation.xml.
        String name = getBaseName(firstSchemaFile.getValue()) + "_cascade_" + getBaseName(secondSchemaFile.getValue());
        File cascadeFile = new File(directory, name + ".xml");
        transformationSchemaToXmlFileWriter.save(cascade, cascadeFile);
        transformationToXmlFileWriter.save(
                registrationParameterFactory.getFrom(cascade).getTransformation(),
                new File(directory, name + "_transformation.xml"));
        MessageDialog.showDialog("Cascade schema", "Saved " + cascadeFile.getPath());
    }

    // The enum is declared from the least to the most general: RIGID, SIMILARITY, AFFINE, SPLINE.
    private TransformationType getMoreGeneral(TransformationType first, TransformationType second) {
        // compareTo follows declaration order and a tie returns the first argument; RIGID with
        // AFFINE gives AFFINE, and SPLINE with any type gives SPLINE.
        return first.compareTo(second) >= 0 ? first : second;
    }

    private String getBaseName(File file) {
        String name = file.getName();
        // Only the last extension is cut, and a dot at index 0 is kept: "scan.v2.xml" gives
        // "scan.v2", while ".xml" and "noext" come back unchanged.
        return name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    @Override
    public void clean() {
    }

    @Inject
    public void setXmlToTransformationSchemaFileReader(XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader) {
        this.xmlToTransformationSchemaFileReader = xmlToTransformationSchemaFileReader;
    }

    @Inject
    public void setTransformationSchemaToXmlFileWriter(TransformationSchemaToXmlFileWriter transformationSchemaToXmlFileWriter) {
        this.transformationSchemaToXmlFileWriter = transformationSchemaToXmlFileWriter;
    }

    @Inject
    public void setRegistrationParameterFactory(RegistrationParameterFactory registrationParameterFactory) {
        this.registrationParameterFactory = registrationParameterFactory;
    }

    @Inject
    public void setTransformationToXmlFileWriter(TransformationToXmlFileWriter transformationToXmlFileWriter) {
        this.transformationToXmlFileWriter = transformationToXmlFileWriter;
    }
}
