/*
 * Checks that DatasetToCsvFileWriter writes one point per line, with comma-separated coordinates
 * and \n line endings. It also checks that a path it cannot write yields a printed message rather
 * than a thrown exception.
 */
package plugins.perrine.ec_clem.ec_clem.storage.dataset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import Jama.Matrix;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import plugins.perrine.ec_clem.ToolFixture;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;

public class DatasetToCsvFileWriterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Dataset dataset = new Dataset(new Matrix(new double[][] {{1, 2, 3}, {4.5, -1, 0}}), PointType.NOT_FIDUCIAL);

    private DatasetToCsvFileWriter getWriter() {
        // The formatter is set through the generated members injector, and save needs it in place
        // first.
        DatasetToCsvFileWriter writer = DatasetToCsvFileWriter_Factory.newInstance();
        DatasetToCsvFileWriter_MembersInjector.injectSetDatasetToCsvFormatter(writer, DatasetToCsvFormatter_Factory.newInstance());
        return writer;
    }

    @Test
    public void aDatasetIsSavedAPointPerLine() throws IOException {
        File file = folder.newFile();
        getWriter().save(dataset, file);
        // Doubles print in Java's default form, so 1 becomes 1.0 and -1 becomes -1.0.
        assertEquals("1.0,2.0,3.0\n4.5,-1.0,0.0\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFileThatCannotBeWrittenGivesAMessage() {
        // The parent directory "missing" is never created, so the write fails.
        File file = new File(folder.getRoot(), "missing/dataset.csv");
        String out = ToolFixture.captureOut(() -> getWriter().save(dataset, file));
        assertTrue(out, out.startsWith("CSV file: Could not write " + file.getPath()));
    }
}
