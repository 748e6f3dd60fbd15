/*
 * Saves a Transformation as a CSV file. save asks the injected formatter for the complete text and
 * writes it with a FileWriter, which replaces any earlier content and closes when the try block
 * ends.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation.csv;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.inject.Inject;

import icy.gui.dialog.MessageDialog;
import plugins.perrine.ec_clem.ec_clem.transformation.Transformation;

public class TransformationToCsvFileWriter {

    private TransformationToCsvFormatter transformationToCsvFormatter;

    @Inject
    public TransformationToCsvFileWriter() {

    }

    public void save(Transformation transformation, File csvFile) {
        try (FileWriter fileWriter = new FileWriter(csvFile)) {
            fileWriter.write(transformationToCsvFormatter.format(transformation));
        } catch (IOException e) {
            // Write errors surface only as a dialog, so callers of save cannot tell whether it
            // succeeded.
            MessageDialog.showDialog("CSV file", "Could not write " + csvFile.getPath() + ": " + e.getMessage(), MessageDialog.ERROR_MESSAGE);
        }
    }

    @Inject
    public void setTransformationToCsvFormatter(TransformationToCsvFormatter transformationToCsvFormatter) {
        this.transformationToCsvFormatter = transformationToCsvFormatter;
    }
}
