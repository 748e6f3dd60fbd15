/*
 * Tests how tagged point ROIs become datasets and fiducial sets. DatasetFactory must keep only
 * points of the requested type, order them by tag index and scale pixel positions by pixel size.
 * FiducialSetFactory must pair source and target points by shared index and drop z when the target
 * is a single slice.
 */
package plugins.perrine.ec_clem.ec_clem.fiducialset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import icy.image.IcyBufferedImage;
import icy.roi.ROI;
import icy.sequence.Sequence;
import icy.type.DataType;
import plugins.kernel.roi.roi2d.ROI2DPoint;
import plugins.kernel.roi.roi3d.ROI3DPoint;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.roi.ColorPicker;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;

public class FiducialSetFactoryTest {

    private RoiProcessor roiProcessor = new RoiProcessor();
    /**
     * Only the point factory and colour picker are real here; the transform factory and the
     * registration parameter factory are null.
     */
    private RoiFactory roiFactory = new RoiFactory(null, new PointFactory(roiProcessor), new ColorPicker());
    private DatasetFactory datasetFactory = new DatasetFactory(roiProcessor, roiFactory, null);

    /**
     * Each slice is a blank 10 x 10 single-channel unsigned-byte image at time 0.
     */
    private Sequence sequence(int sizeZ) {
        Sequence sequence = new Sequence("s");
        for (int z = 0; z < sizeZ; z++) {
            sequence.setImage(0, z, new IcyBufferedImage(10, 10, 1, DataType.UBYTE));
        }
        return sequence;
    }

    private void add(Sequence sequence, ROI roi, PointType pointType, int index) {
        roiFactory.tag(roi, pointType, index);
        sequence.addROI(roi);
    }

    @Test
    public void readsTaggedPointsInIndexOrderInMicrometres() {
        Sequence sequence = sequence(1);
        sequence.setPixelSizeX(0.5);
        sequence.setPixelSizeY(2);
        // Points are added out of index order, alongside one point of another type and one
        // untagged point, so the result shows both filtering and sorting.
        add(sequence, new ROI2DPoint(4, 6), PointType.FIDUCIAL, 2);
        add(sequence, new ROI2DPoint(7, 7), PointType.NOT_FIDUCIAL, 1);
        add(sequence, new ROI2DPoint(1, 1), PointType.FIDUCIAL, 0);
        sequence.addROI(new ROI2DPoint(3, 3));

        Dataset dataset = datasetFactory.getFrom(sequence, PointType.FIDUCIAL);

        assertEquals(PointType.FIDUCIAL, dataset.getPointType());
        assertEquals(2, dataset.getN());
        assertEquals(2, dataset.getDimension());
        // Index 0 at (1, 1) scales by (0.5, 2) to (0.5, 2), and index 2 at (4, 6) scales to (2,
        // 12). They come out in index order, not insertion order.
        assertArrayEquals(new double[] { 0.5, 2, 2, 12 }, dataset.getMatrix().getRowPackedCopy(), 1e-12);
    }

    @Test
    public void keepsOnlyPairsAndIsTwoDimensionalUnlessBothAreStacks() {
        Sequence source = sequence(3);
        add(source, new ROI3DPoint(1, 2, 2), PointType.FIDUCIAL, 0);
        add(source, new ROI3DPoint(3, 4, 1), PointType.FIDUCIAL, 1);
        add(source, new ROI3DPoint(5, 6, 0), PointType.FIDUCIAL, 2);
        Sequence target = sequence(1);
        add(target, new ROI2DPoint(9, 8), PointType.FIDUCIAL, 2);
        add(target, new ROI2DPoint(7, 6), PointType.FIDUCIAL, 0);
        // Indices 0 and 2 appear in both sequences, index 1 only in the source and index 3 only in
        // the target.
        add(target, new ROI2DPoint(5, 4), PointType.FIDUCIAL, 3);

        FiducialSet fiducialSet = new FiducialSetFactory(datasetFactory).getFrom(source, target);

        assertEquals(2, fiducialSet.getN());
        // The source is a three-slice stack but the target a single slice, so the source z values
        // (2 and 0) are dropped.
        assertEquals(2, fiducialSet.getDimension());
        // Pixel sizes are left unset here and the values equal the pixel coordinates, so those
        // sizes act as 1.
        assertArrayEquals(new double[] { 1, 2, 5, 6 }, fiducialSet.getSourceDataset().getMatrix().getRowPackedCopy(), 0);
        assertArrayEquals(new double[] { 7, 6, 9, 8 }, fiducialSet.getTargetDataset().getMatrix().getRowPackedCopy(), 0);
    }
}
