/*
 * Round-trips a micrometre point through an ROI. RoiFactory turns (1, 2, 6) into a 3D point ROI at
 * pixel (2, 8, 3) by dividing each axis by its pixel size of 0.5, 0.25 and 2, and tags it FIDUCIAL
 * with index 5. PointFactory then converts the ROI back to the same micrometres.
 */
package plugins.perrine.ec_clem.ec_clem.roi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import icy.roi.ROI;
import plugins.kernel.roi.roi3d.ROI3DPoint;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.DimensionSize;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;

public class RoiFactoryTest {

    @Test
    public void pointToRoiAndBackConvertsPixelsPerAxis() {
        RoiProcessor roiProcessor = new RoiProcessor();
        PointFactory pointFactory = new PointFactory(roiProcessor);
        // The first dependency is left null; building a point ROI works without it in this test.
        RoiFactory roiFactory = new RoiFactory(null, pointFactory, new ColorPicker());
        SequenceSize size = new SequenceSize(new DimensionSize(10, 0.5), new DimensionSize(10, 0.25), new DimensionSize(5, 2));

        ROI roi = roiFactory.getFrom(new Point(new double[] { 1, 2, 6 }), size, PointType.FIDUCIAL, 5);

        assertEquals(ROI3DPoint.class, roi.getClass());
        assertArrayEquals(new double[] { 2, 8, 3 }, roiProcessor.getPixelPosition(roi), 1e-12);
        assertEquals(PointType.FIDUCIAL, roiProcessor.getPointType(roi));
        assertEquals(5, roiProcessor.getIndex(roi));
        // The column-packed copy flattens the single point into its three coordinates.
        assertArrayEquals(new double[] { 1, 2, 6 }, pointFactory.getFrom(roi, size).getMatrix().getColumnPackedCopy(), 1e-12);
    }
}
