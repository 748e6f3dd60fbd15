/*
 * Saves a Dataset as a CSV file. save turns the whole dataset into one string through the
 * formatter, then writes it. An IOException becomes an error dialog rather than an exception.
 */
package plugins.perrine.ec_clem.ec_clem.storage.dataset;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.inject.Inject;

import icy.gui.dialog.MessageDialog;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;

public class DatasetToCsvFileWriter {

    /**
     * Starts null and is filled by the injected setter, which must run before save.
     */
    private DatasetToCsvFormatter datasetToCsvFormatter;

    @Inject
    public DatasetToCsvFileWriter() {

    }

    public void save(Dataset dataset, File csvFile) {
        try (FileWriter fileWriter = new FileWriter(csvFile)) {
            fileWriter.write(datasetToCsvFormatter.format(dataset));
        } catch (IOException e) {
            MessageDialog.showDialog("CSV file", "Could not write " + csvFile.getPath() + ": " + e.getMessage(), MessageDialog.ERROR_MESSAGE);
        }
    }

    @Inject
    public void setDatasetToCsvFormatter(DatasetToCsvFormatter datasetToCsvFormatter) {
        this.datasetToCsvFormatter = datasetToCsvFormatter;
    }
}
