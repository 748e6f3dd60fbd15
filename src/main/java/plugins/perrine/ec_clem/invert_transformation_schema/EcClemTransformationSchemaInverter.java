/*
 * Reads a saved transformation schema, asks it for its inverse and writes two files beside the
 * input: the inverted schema and the transformation recomputed from that inverse. Nothing is
 * written when the reader returns null. A dialog reports the inverted schema's path once both
 * writes return.
 */
package plugins.perrine.ec_clem.invert_transformation_schema;

import java.io.File;

import javax.inject.Inject;

import icy.gui.dialog.MessageDialog;
import plugins.adufour.ezplug.EzPlug;
import plugins.adufour.ezplug.EzVarFile;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.xml.TransformationToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

/**
 * Writes the inverse of a saved transformation schema (target to source) and its transformation beside it.
 */
public class EcClemTransformationSchemaInverter extends EzPlug {

    EzVarFile schemaFile = new EzVarFile("Transformation schema (XML)", null);

    private XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader;
    private TransformationSchemaToXmlFileWriter transformationSchemaToXmlFileWriter;
    private TransformationToXmlFileWriter transformationToXmlFileWriter;
    private RegistrationParameterFactory registrationParameterFactory;

    public EcClemTransformationSchemaInverter() {
        DaggerEcClemTransformationSchemaInverterComponent.create().inject(this);
    }

    @Override
    protected void initialize() {
        addEzComponent(schemaFile);
    }

    @Override
    protected void execute() {
        File file = schemaFile.getValue();
        TransformationSchema schema = xmlToTransformationSchemaFileReader.read(file);
        if (schema == null) {
            return;
        }
        // Every output below is derived from this inverse; the schema that was read is not written
        // again.
        TransformationSchema inverse = schema.getInverse();
        String name = file.getName();
        // For "a.xml" the outputs are "a_inverted.xml" and "a_inverted_transformation.xml"; a name
        // whose only dot is at index 0 keeps it.
        if (name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        // getAbsoluteFile is needed because a bare relative name has no parent, and getParentFile
        // would return null for it.
        File directory = file.getAbsoluteFile().getParentFile();
        File inverseFile = new File(directory, name + "_inverted.xml");
        transformationSchemaToXmlFileWriter.save(inverse, inverseFile);
        // The transformation is computed from the inverse schema, not the input one, so it belongs
        // to the inverted file.
        transformationToXmlFileWriter.save(
                registrationParameterFactory.getFrom(inverse).getTransformation(),
                new File(directory, name + "_inverted_transformation.xml"));
        MessageDialog.showDialog("Inverted schema", "Saved " + inverseFile.getPath());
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
    public void setTransformationToXmlFileWriter(TransformationToXmlFileWriter transformationToXmlFileWriter) {
        this.transformationToXmlFileWriter = transformationToXmlFileWriter;
    }

    @Inject
    public void setRegistrationParameterFactory(RegistrationParameterFactory registrationParameterFactory) {
        this.registrationParameterFactory = registrationParameterFactory;
    }
}
