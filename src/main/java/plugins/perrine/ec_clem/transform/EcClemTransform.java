/*
 * Applies a saved transformation schema to one chosen sequence: the schema file is read and,
 * unless the reader returns null, a SequenceUpdater warps that sequence with it. No copy of the
 * original is kept, unlike in the registration session.
 */
package plugins.perrine.ec_clem.transform;

import javax.inject.Inject;

import plugins.adufour.ezplug.EzPlug;
import plugins.adufour.ezplug.EzVarFile;
import plugins.adufour.ezplug.EzVarSequence;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceUpdater;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

/**
 * Transforms a sequence (image and points) into the target geometry of a saved transformation schema.
 */
public class EcClemTransform extends EzPlug {

    EzVarSequence sequence = new EzVarSequence("Sequence to transform");
    EzVarFile schemaFile = new EzVarFile("Transformation schema (XML)", null);

    private XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader;

    public EcClemTransform() {
        DaggerEcClemTransformComponent.create().inject(this);
    }

    @Override
    protected void initialize() {
        addEzComponent(sequence);
        addEzComponent(schemaFile);
    }

    @Override
    protected void execute() {
        TransformationSchema schema = xmlToTransformationSchemaFileReader.read(schemaFile.getValue());
        if (schema == null) {
            return;
        }
        // The chosen sequence is handed to the updater directly; no backup is made here.
        new SequenceUpdater(sequence.getValue(), schema).run();
    }

    @Override
    public void clean() {
    }

    @Inject
    public void setXmlToTransformationSchemaFileReader(XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader) {
        this.xmlToTransformationSchemaFileReader = xmlToTransformationSchemaFileReader;
    }
}
