/*
 * Plug-in with a single file field. It reads a saved transformation schema and opens the predicted
 * error map computed from it as a new sequence. It then recomputes the transformation, writes it
 * as CSV next to the schema file and shows the same transformation as text in a dialog.
 * Collaborators are Dagger-injected through setters in the constructor.
 */
package plugins.perrine.ec_clem.error;

import java.io.File;

import javax.inject.Inject;

import icy.gui.dialog.MessageDialog;
import icy.main.Icy;
import plugins.adufour.ezplug.EzPlug;
import plugins.adufour.ezplug.EzVarFile;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.TargetRegistrationErrorMapFactory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFormatter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.Transformation;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

/**
 * Shows the predicted error map of a saved transformation schema, and its transformation as CSV (also written beside it).
 */
public class EcClemError extends EzPlug {

    EzVarFile schemaFile = new EzVarFile("Transformation schema (XML)", null);

    private XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader;
    private RegistrationParameterFactory registrationParameterFactory;
    private TransformationToCsvFormatter transformationToCsvFormatter;
    private TargetRegistrationErrorMapFactory targetRegistrationErrorMapFactory;
    private TransformationToCsvFileWriter transformationToCsvFileWriter;

    public EcClemError() {
        DaggerEcClemErrorComponent.create().inject(this);
    }

    @Override
    protected void initialize() {
        addEzComponent(schemaFile);
    }

    @Override
    protected void execute() {
        File file = schemaFile.getValue();
        // A null schema ends the run here, before any sequence is opened or any file is written.
        TransformationSchema schema = xmlToTransformationSchemaFileReader.read(file);
        if (schema == null) {
            return;
        }
        // The map is opened before the transformation is computed, so it is already shown if a
        // later step fails.
        Icy.getMainInterface().addSequence(targetRegistrationErrorMapFactory.getFrom(schema).get());

        Transformation transformation = registrationParameterFactory.getFrom(schema).getTransformation();
        // The extension is cut at the last dot only when that dot is past the first character:
        // "a.b.xml" becomes "a.b", while ".xml" keeps its whole name.
        String name = file.getName();
        if (name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        // getAbsoluteFile gives a bare name such as "a.xml" a parent directory; the CSV becomes
        // "a_transformation.csv" beside the schema.
        transformationToCsvFileWriter.save(transformation, new File(file.getAbsoluteFile().getParentFile(), name + "_transformation.csv"));
        MessageDialog.showDialog("Transformation", transformationToCsvFormatter.format(transformation));
    }

    @Override
    public void clean() {
    }

    @Inject
    public void setXmlToTransformationSchemaFileReader(XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader) {
        this.xmlToTransformationSchemaFileReader = xmlToTransformationSchemaFileReader;
    }

    @Inject
    public void setRegistrationParameterFactory(RegistrationParameterFactory registrationParameterFactory) {
        this.registrationParameterFactory = registrationParameterFactory;
    }

    @Inject
    public void setTransformationToCsvFormatter(TransformationToCsvFormatter transformationToCsvFormatter) {
        this.transformationToCsvFormatter = transformationToCsvFormatter;
    }

    @Inject
    public void setTargetRegistrationErrorMapFactory(TargetRegistrationErrorMapFactory targetRegistrationErrorMapFactory) {
        this.targetRegistrationErrorMapFactory = targetRegistrationErrorMapFactory;
    }

    @Inject
    public void setTransformationToCsvFileWriter(TransformationToCsvFileWriter transformationToCsvFileWriter) {
        this.transformationToCsvFileWriter = transformationToCsvFileWriter;
    }
}
