/*
 * Checks the transform plug-in on an 8 x 8 sequence whose single fiducial point sits at (2, 3).
 * With the rigid schema, the sequence must take the target's 16 x 12 size and 0.5 um pixels, and
 * the point must land at pixel (6, 4). With an XML file that is not a schema, a message naming the
 * file must be printed, and the size, the pixel size and the point must stay as they were.
 */
package plugins.perrine.ec_clem.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import icy.roi.ROI;
import icy.sequence.Sequence;
import plugins.perrine.ec_clem.ToolFixture;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.roi.ColorPicker;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkAbstractTransformFactory;

public class EcClemTransformTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Loads VTK's native libraries once for the whole class. The boolean result, which tells
     * whether all of them loaded, is ignored here.
     */
    @BeforeClass
    public static void loadVtk() {
        vtk.vtkNativeLibrary.LoadAllNativeLibraries();
    }

    /**
     * Builds a new source sequence for each test, so the transform in one test cannot affect the
     * other. The point is placed using ToolFixture.sSize(); with the 1 um pixels that the
     * wrong-schema test asserts, (2, 3) um is pixel (2, 3).
     */
    private Sequence sourceWithPoint() {
        Sequence sequence = ToolFixture.sequence("source", 8, 8, 1);
        RoiFactory roiFactory = new RoiFactory(new VtkAbstractTransformFactory(new MatrixUtil()),
                new PointFactory(new RoiProcessor()), new ColorPicker());
        sequence.addROI(roiFactory.getFrom(new Point(new double[] { 2, 3 }), ToolFixture.sSize(), PointType.FIDUCIAL, 0));
        return sequence;
    }

    @Test
    public void sequenceTakesTheTargetGeometryAndItsPointsMove() throws IOException {
        Sequence sequence = sourceWithPoint();
        EcClemTransform plugin = new EcClemTransform();
        plugin.sequence.setValue(sequence);
        plugin.schemaFile.setValue(ToolFixture.write(ToolFixture.rigidA(), folder.newFile("a.xml")));

        plugin.execute();

        assertEquals(16, sequence.getSizeX());
        assertEquals(12, sequence.getSizeY());
        assertEquals(0.5, sequence.getPixelSizeX(), 1e-12);
        List<ROI> rois = new RoiProcessor().getPointRois(sequence, PointType.FIDUCIAL);
        assertEquals(1, rois.size());
        // (2, 3) um -> rotated (-3, 2) + (6, 0) = (3, 2) um -> pixels of 0.5 um
        double[] position = new RoiProcessor().getPixelPosition(rois.get(0));
        // Only x and y are compared. The 1e-6 tolerance absorbs rounding from the rotation and the
        // unit conversion.
        assertArrayEquals(new double[] { 6, 4 }, new double[] { position[0], position[1] }, 1e-6);
    }

    @Test
    public void wrongSchemaFileShowsMessageAndChangesNothing() throws IOException {
        Sequence sequence = sourceWithPoint();
        File notASchema = folder.newFile("wrong.xml");
        // Well-formed XML that is not a schema, so the rejection comes from the content rather
        // than from a parse error.
        try (FileWriter writer = new FileWriter(notASchema)) {
            writer.write("<points><point/></points>");
        }
        EcClemTransform plugin = new EcClemTransform();
        plugin.sequence.setValue(sequence);
        plugin.schemaFile.setValue(notASchema);

        String out = ToolFixture.captureOut(plugin::execute);

        assertTrue(out, out.contains("wrong.xml"));
        // Had the transform run, these would read 16, 0.5 and 6 (see the first test); unchanged,
        // they stay 8, 1 and 2.
        assertEquals(8, sequence.getSizeX());
        assertEquals(1, sequence.getPixelSizeX(), 1e-12);
        double[] position = new RoiProcessor().getPixelPosition(new RoiProcessor().getPointRois(sequence, PointType.FIDUCIAL).get(0));
        assertEquals(2, position[0], 1e-12);
    }
}
