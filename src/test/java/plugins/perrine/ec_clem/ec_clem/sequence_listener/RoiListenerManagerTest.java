/*
 * Checks how RoiListenerManager reacts to points a user adds. With FIDUCIAL selected, a point
 * added to either sequence is typed, indexed and paired with a new point at the same micrometre
 * position in the other sequence. Two clicks therefore give two pairs, numbered 1 and 2. With
 * NOT_FIDUCIAL selected, a target point is typed and indexed without a partner, while a source
 * point stays untyped. Source pixels are 1 µm and target pixels 0.5 µm, so positions double or
 * halve across a pair.
 */
package plugins.perrine.ec_clem.ec_clem.sequence_listener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

import icy.roi.ROI;
import icy.sequence.Sequence;
import plugins.kernel.roi.roi2d.ROI2DPoint;

import plugins.perrine.ec_clem.ToolFixture;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.roi.ColorPicker;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkAbstractTransformFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.configuration.TransformationConfiguration;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

public class RoiListenerManagerTest {

    @Test
    public void userPointsBecomeFiducialPairsThenTargetPoints() {
        RoiProcessor roiProcessor = new RoiProcessor();
        Sequence source = ToolFixture.sequence("source", 32, 32, 1);
        Sequence target = ToolFixture.sequence("target", 64, 64, 0.5);
        Workspace workspace = new Workspace();
        workspace.setTransformationConfiguration(new TransformationConfiguration(source, target, TransformationType.RIGID));
        RoiListenerManager manager = roiListenerManager();
        manager.setWorkspace(workspace);
        // The selected point type decides how each later addition is handled.
        manager.setPointType(PointType.FIDUCIAL);

        // Source pixel (8, 16) is (8, 16) µm, so its partner in the target lands at pixel (16,
        // 32).
        source.addROI(new ROI2DPoint(8, 16));
        // Target pixel (32, 8) is (16, 4) µm, so its source partner is at pixel (16, 4).
        target.addROI(new ROI2DPoint(32, 8));

        List<ROI> sourceRois = roiProcessor.getPointRois(source, PointType.FIDUCIAL);
        List<ROI> targetRois = roiProcessor.getPointRois(target, PointType.FIDUCIAL);
        assertEquals(2, sourceRois.size());
        assertEquals(2, targetRois.size());
        // The first pair gets index 1 and the second pair gets index 2.
        assertEquals(1, roiProcessor.getIndex(targetRois.get(0)));
        assertArrayEquals(new double[] { 16, 32, 0 }, roiProcessor.getPixelPosition(targetRois.get(0)), 1e-9);
        assertEquals(2, roiProcessor.getIndex(sourceRois.get(1)));
        assertArrayEquals(new double[] { 16, 4, 0 }, roiProcessor.getPixelPosition(sourceRois.get(1)), 1e-9);

        manager.setPointType(PointType.NOT_FIDUCIAL);
        ROI targetPoint = new ROI2DPoint(10, 10);
        target.addROI(targetPoint);
        ROI sourcePoint = new ROI2DPoint(5, 5);
        source.addROI(sourcePoint);

        assertEquals(PointType.NOT_FIDUCIAL, roiProcessor.getPointType(targetPoint));
        assertEquals(1, roiProcessor.getIndex(targetPoint));
        assertNull(roiProcessor.getPointType(sourcePoint));
        // The source holds two fiducials plus the untyped point, and the target holds two
        // fiducials plus the non-fiducial one, so neither addition got a partner.
        assertEquals(3, source.getROIs().size());
        assertEquals(3, target.getROIs().size());
    }

    /** Wired as the generated Ec_clem component wires it. */
    private RoiListenerManager roiListenerManager() {
        // No listener is set for non-fiducial points on the source, which is consistent with the
        // source point staying untyped.
        RoiFactory roiFactory = new RoiFactory(new VtkAbstractTransformFactory(new MatrixUtil()), new PointFactory(new RoiProcessor()), new ColorPicker());
        RoiListenerManager manager = new RoiListenerManager(new SequenceListenerUtil());
        manager.setSourceSequenceFiducialRoiListener(new FiducialRoiListener(new SequenceListenerUtil(), roiFactory));
        manager.setTargetSequenceFiducialRoiListener(new FiducialRoiListener(new SequenceListenerUtil(), roiFactory));
        manager.setTargetSequenceNonFiducialRoiListener(new NonFiducialRoiListener(roiFactory));
        return manager;
    }
}
