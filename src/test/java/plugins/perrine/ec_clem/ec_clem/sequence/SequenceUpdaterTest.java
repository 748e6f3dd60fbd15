/*
 * Checks that SequenceUpdater.run resamples the source sequence in place into the target geometry
 * and moves its point ROIs with it. Each test puts one 255 pixel on a fiducial of a blank UBYTE
 * sequence. It adds fiducial ROIs from pixel positions converted to micrometres and builds the
 * targets by hand from a known map. After run, the brightest pixel and that fiducial's ROI must
 * both sit where the map sends the fiducial. The cases are rigid 2D, rigid 3D across slices, and a
 * spline.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import Jama.Matrix;
import icy.image.IcyBufferedImage;
import icy.roi.ROI;
import icy.sequence.Sequence;
import icy.type.DataType;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.roi.ColorPicker;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

public class SequenceUpdaterTest {

    private final RoiProcessor roiProcessor = new RoiProcessor();
    private final RoiFactory roiFactory = new RoiFactory(new VtkAbstractTransformFactory(new MatrixUtil()), new PointFactory(roiProcessor), new ColorPicker());

    @BeforeClass
    public static void loadVtk() {
        vtk.vtkNativeLibrary.LoadAllNativeLibraries();
    }

    @Test
    public void rigid2DMovesSpotAndRoisIntoTargetGeometry() {
        // source pixel size 2, target pixel size 1; T(x, y) = (60 - y, x) in micrometres; the spot is on fiducial 4
        Sequence source = spotSequence(32, 32, 1, new int[] { 20, 6, 0 }, 2, 1);
        // At pixel size 2, pixel (20, 6) is (40, 12) µm; T sends it to (48, 40) µm, which is pixel
        // (48, 40) in the target at size 1.
        double[][] sourcePixels = { { 4, 4 }, { 10, 24 }, { 26, 26 }, { 20, 6 } };
        // T of each source point in micrometres: pixel (4, 4) is (8, 8) µm and goes to (60 - 8, 8)
        // = (52, 8).
        double[][] targetPoints = { { 52, 8 }, { 12, 20 }, { 8, 52 }, { 48, 40 } };
        Dataset sourcePoints = addRois(source, sourcePixels, new int[] { 2, 3, 5, 7 });
        // (20, 40) µm goes to (60 - 40, 20) = (20, 20), which is checked later as the pixel
        // position of the non-fiducial ROI.
        source.addROI(roiFactory.getFrom(new Point(new double[] { 20, 40 }), new SequenceSizeFactory().getFrom(source), PointType.NOT_FIDUCIAL, 1));
        // Target of 64 × 60 pixels of size 1, with no z axis.
        SequenceSize targetSize = new SequenceSize(new DimensionSize(64, 1), new DimensionSize(60, 1));

        SequenceUpdater sequenceUpdater = new SequenceUpdater(source, new TransformationSchema(new FiducialSet(sourcePoints, new Dataset(new Matrix(targetPoints), PointType.FIDUCIAL)),
                TransformationType.RIGID, new SequenceSizeFactory().getFrom(source), targetSize));
        sequenceUpdater.run();

        assertTrue(sequenceUpdater.getProgress().isCompleted());

        // The source takes on the target's size and pixel size but keeps its UBYTE data type.
        assertEquals(64, source.getSizeX());
        assertEquals(60, source.getSizeY());
        assertEquals(1, source.getPixelSizeX(), 0);
        assertEquals(DataType.UBYTE, source.getDataType_());
        assertArrayEquals(new int[] { 48, 40, 0 }, brightest(source));
        List<ROI> fiducials = roiProcessor.getPointRois(source, PointType.FIDUCIAL);
        assertEquals(4, fiducials.size());
        // Fiducial indexes survive the move: the fourth fiducial still carries 7.
        assertEquals(7, roiProcessor.getIndex(fiducials.get(3)));
        assertArrayEquals(new double[] { 48, 40, 0 }, roiProcessor.getPixelPosition(fiducials.get(3)), 1e-6);
        assertArrayEquals(new double[] { 20, 20, 0 }, roiProcessor.getPixelPosition(roiProcessor.getPointRois(source, PointType.NOT_FIDUCIAL).get(0)), 1e-6);
    }

    @Test
    public void rigid3DMovesSpotAcrossSlices() {
        // T(x, y, z) = (15 - y, x, z + 2) in micrometres, pixel size (1, 1, 2); the spot is on fiducial 1
        Sequence source = spotSequence(16, 16, 8, new int[] { 5, 3, 2 }, 1, 2);
        // At z size 2, the spot at pixel (5, 3, 2) is (5, 3, 4) µm; T gives (12, 5, 6) µm, which
        // is slice 3.
        Dataset sourcePoints = addRois(source, new double[][] { { 5, 3, 2 }, { 2, 2, 1 }, { 12, 3, 2 }, { 4, 13, 4 }, { 10, 10, 6 } }, new int[] { 1, 2, 3, 4, 5 });
        Matrix target = sourcePoints.getMatrix().copy();
        // Reads only from the source matrix, so overwriting the copy column by column never uses a
        // value that was already changed.
        for (int i = 0; i < target.getRowDimension(); i++) {
            target.set(i, 0, 15 - sourcePoints.getMatrix().get(i, 1));
            target.set(i, 1, sourcePoints.getMatrix().get(i, 0));
            target.set(i, 2, sourcePoints.getMatrix().get(i, 2) + 2);
        }
        // The source size also serves as the target size, so the volume keeps its 16 × 16 × 8
        // shape.
        SequenceSize size = new SequenceSizeFactory().getFrom(source);

        new SequenceUpdater(source, new TransformationSchema(new FiducialSet(sourcePoints, new Dataset(target, PointType.FIDUCIAL)),
                TransformationType.RIGID, size, size)).run();

        assertEquals(8, source.getSizeZ());
        assertArrayEquals(new int[] { 12, 5, 3 }, brightest(source));
        assertArrayEquals(new double[] { 12, 5, 3 }, roiProcessor.getPixelPosition(roiProcessor.getPointRois(source, PointType.FIDUCIAL).get(0)), 1e-6);
    }

    @Test
    public void splineMovesSpotOnItsFiducial() {
        // Pixel size 1 makes pixels and micrometres coincide; the spot is on fiducial 1 at (16,
        // 16), whose partner is (18, 15).
        Sequence source = spotSequence(32, 32, 1, new int[] { 16, 16, 0 }, 1, 1);
        Dataset sourcePoints = addRois(source, new double[][] { { 16, 16 }, { 4, 4 }, { 27, 4 }, { 4, 27 }, { 27, 27 }, { 10, 20 } }, new int[] { 1, 2, 3, 4, 5, 6 });
        double[][] targetPoints = { { 18, 15 }, { 5, 4 }, { 27, 6 }, { 3, 26 }, { 26, 28 }, { 11, 21 } };
        SequenceSize size = new SequenceSizeFactory().getFrom(source);

        new SequenceUpdater(source, new TransformationSchema(new FiducialSet(sourcePoints, new Dataset(new Matrix(targetPoints), PointType.FIDUCIAL)),
                TransformationType.SPLINE, size, size)).run();

        assertArrayEquals(new int[] { 18, 15, 0 }, brightest(source));
        // The spline must carry this fiducial onto its partner, within 1e-3.
        assertArrayEquals(new double[] { 18, 15, 0 }, roiProcessor.getPixelPosition(roiProcessor.getPointRois(source, PointType.FIDUCIAL).get(0)), 1e-3);
    }

    private Sequence spotSequence(int sizeX, int sizeY, int sizeZ, int[] spot, double pixelSizeXY, double pixelSizeZ) {
        // Builds one UBYTE channel per slice, with a single 255 pixel at spot on slice spot[2]; X
        // and Y share one pixel size.
        Sequence sequence = new Sequence("source");
        for (int z = 0; z < sizeZ; z++) {
            IcyBufferedImage image = new IcyBufferedImage(sizeX, sizeY, 1, DataType.UBYTE);
            if (z == spot[2]) {
                image.setData(spot[0], spot[1], 0, 255);
            }
            sequence.setImage(0, z, image);
        }
        sequence.setPixelSizeX(pixelSizeXY);
        sequence.setPixelSizeY(pixelSizeXY);
        sequence.setPixelSizeZ(pixelSizeZ);
        return sequence;
    }

    private Dataset addRois(Sequence sequence, double[][] pixels, int[] indices) {
        SequenceSize size = new SequenceSizeFactory().getFrom(sequence);
        // Empty dataset with as many coordinates as the sequence has axes.
        Dataset dataset = new Dataset(size.getN(), PointType.FIDUCIAL);
        for (int i = 0; i < pixels.length; i++) {
            double[] physical = new double[size.getN()];
            for (int axis = 0; axis < physical.length; axis++) {
                // Pixel index times pixel size gives micrometres.
                physical[axis] = pixels[i][axis] * size.get(axis).getPixelSizeInMicrometer();
            }
            dataset.addPoint(new Point(physical));
            // Each ROI is built from the same micrometre point as the dataset row and carries the
            // given index.
            sequence.addROI(roiFactory.getFrom(new Point(physical), size, PointType.FIDUCIAL, indices[i]));
        }
        return dataset;
    }

    private int[] brightest(Sequence sequence) {
        // Scans every slice in row-major order. The strict > keeps the first maximum, and max
        // starts at -1, so even a blank sequence gives (0, 0, 0).
        int[] best = new int[3];
        double max = -1;
        for (int z = 0; z < sequence.getSizeZ(); z++) {
            double[] values = sequence.getImage(0, z).getDataXYAsDouble(0);
            for (int i = 0; i < values.length; i++) {
                if (values[i] > max) {
                    max = values[i];
                    // Converts the flat index to x and y: with width 64, i = 2608 gives (48, 40).
                    best = new int[] { i % sequence.getSizeX(), i / sequence.getSizeX(), z };
                }
            }
        }
        return best;
    }
}
