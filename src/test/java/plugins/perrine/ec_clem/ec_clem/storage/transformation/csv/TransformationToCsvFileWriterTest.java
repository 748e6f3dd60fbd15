/*
 * Checks the CSV form of saved transformations. An affine one is saved as the rows of its
 * homogeneous matrix, and a spline as one line per control-point pair, source coordinates first
 * and target coordinates second. A printed message is expected when the file cannot be written.
 * The writer is assembled by hand through the generated factory and members injector, and VTK
 * native libraries are loaded once before the tests.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation.csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import Jama.Matrix;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import plugins.perrine.ec_clem.ToolFixture;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.transformation.AffineTransformation;
import plugins.perrine.ec_clem.ec_clem.transformation.DaggerSplineTransformationComponent;
import plugins.perrine.ec_clem.ec_clem.transformation.SplineTransformation;
import plugins.perrine.ec_clem.ec_clem.transformation.Transformation;

public class TransformationToCsvFileWriterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void loadVtk() {
        vtk.vtkNativeLibrary.LoadAllNativeLibraries();
    }

    // built as the Dagger components build it
    private TransformationToCsvFileWriter getWriter() {
        // The transformation formatter wraps a MatrixToCsvFormatter and must be injected before
        // save is called.
        TransformationToCsvFileWriter writer = TransformationToCsvFileWriter_Factory.newInstance();
        TransformationToCsvFileWriter_MembersInjector.injectSetTransformationToCsvFormatter(writer, new TransformationToCsvFormatter(new MatrixToCsvFormatter()));
        return writer;
    }

    private String save(Transformation transformation) throws IOException {
        File file = folder.newFile();
        getWriter().save(transformation, file);
        // Reads the whole file back as UTF-8 text for an exact comparison.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void anAffineTransformationIsSavedAsTheRowsOfItsHomogeneousMatrix() throws IOException {
        Matrix homogeneous = new Matrix(new double[][] {{1, 0.5, 3}, {-2, 1, 4}, {0, 0, 1}});
        // All three rows, including 0, 0, 1, appear in top-to-bottom order.
        assertEquals("1.0,0.5,3.0\n-2.0,1.0,4.0\n0.0,0.0,1.0\n", save(new AffineTransformation(homogeneous)));
    }

    @Test
    public void aSplineIsSavedAsItsControlPointsSourceThenTarget() throws IOException {
        // The spline comes from its generated component and only then receives its control points.
        SplineTransformation spline = DaggerSplineTransformationComponent.create().getSplineTransformation();
        spline.setSourceAndTargetDataset(
            new Dataset(new Matrix(new double[][] {{0, 0}, {10, 0}, {0, 10}}), PointType.FIDUCIAL),
            new Dataset(new Matrix(new double[][] {{1, 2}, {11, 2.5}, {1, 12}}), PointType.FIDUCIAL));
        // Row i is the source x and y, then the target x and y, of pair i; for example
        // 10.0,0.0,11.0,2.5.
        assertEquals("0.0,0.0,1.0,2.0\n10.0,0.0,11.0,2.5\n0.0,10.0,1.0,12.0\n", save(spline));
    }

    @Test
    public void aFileThatCannotBeWrittenGivesAMessage() {
        // The file sits inside a directory that does not exist, so writing fails.
        File file = new File(folder.getRoot(), "missing/transformation.csv");
        String out = ToolFixture.captureOut(() -> getWriter().save(new AffineTransformation(Matrix.identity(3, 3)), file));
        assertTrue(out, out.startsWith("CSV file: Could not write " + file.getPath()));
    }
}
