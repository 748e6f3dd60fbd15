/*
 * Checks that RoiUpdater draws error ROIs on the target only once a transformation schema exists,
 * and only for the enabled kinds of error. The target gets five fiducials and one other point.
 * With both flags on there are 6 predicted-error ROIs, one per target point, plus 5 measured-error
 * polygons, one per fiducial pair. A measured polygon's radius is checked against the distance
 * between a transformed source fiducial and its target. Turning both flags off removes every error
 * ROI, while the six point ROIs stay.
 */
package plugins.perrine.ec_clem.ec_clem.roi;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Point2D;
import java.util.List;

import org.junit.Test;

import Jama.Matrix;
import icy.roi.ROI;
import icy.sequence.Sequence;
import plugins.kernel.roi.roi2d.ROI2DPolygon;

import plugins.perrine.ec_clem.ToolFixture;
import plugins.perrine.ec_clem.ec_clem.error.ErrorFixture;
import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkAbstractTransformFactory;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.SequenceListenerUtil;
import plugins.perrine.ec_clem.ec_clem.transformation.configuration.TransformationConfiguration;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

public class RoiUpdaterTest {

    @Test
    public void errorRoisFollowTheFlagsAndMeasuredRadiusComesFromTheSchema() {
        RoiProcessor roiProcessor = new RoiProcessor();
        // The same RoiProcessor feeds the factories and the assertions, so ROI types and indexes
        // are read back as they were written.
        RoiFactory roiFactory = new RoiFactory(new VtkAbstractTransformFactory(new MatrixUtil()), new PointFactory(roiProcessor), new ColorPicker());
        DatasetFactory datasetFactory = new DatasetFactory(roiProcessor, roiFactory, ErrorFixture.registrationParameterFactory());
        RoiUpdater roiUpdater = new RoiUpdater(datasetFactory, roiFactory, new SequenceListenerUtil(),
                new RoiListenerManager(new SequenceListenerUtil()), ErrorFixture.confidenceEllipseFactory(), new SequenceSizeFactory());
        Sequence source = ToolFixture.sequence("source", 32, 32, 1);
        // Target pixel size 0.5, used below to convert polygon vertices to micrometres.
        Sequence target = ToolFixture.sequence("target", 64, 64, 0.5);
        Workspace workspace = new Workspace();
        workspace.setTransformationConfiguration(new TransformationConfiguration(source, target, TransformationType.RIGID));
        // target = source shifted by (2, 1), with noise; the source sequence holds no ROIs (as while it is shown transformed)
        Dataset sourcePoints = new Dataset(new Matrix(new double[][] { { 2, 3 }, { 20, 4 }, { 5, 22 }, { 18, 18 }, { 10, 10 } }), PointType.FIDUCIAL);
        Dataset targetPoints = new Dataset(new Matrix(new double[][] { { 4.3, 4 }, { 21.8, 5.2 }, { 7, 22.7 }, { 20.1, 19 }, { 12, 11 } }), PointType.FIDUCIAL);
        // Places the five fiducials, then one non-fiducial point, on the target as ROIs.
        roiUpdater.updateRoi(targetPoints, target);
        roiUpdater.updateRoi(new Dataset(new Matrix(new double[][] { { 15, 15 } }), PointType.NOT_FIDUCIAL), target);
        TransformationSchema schema = new TransformationSchema(new FiducialSet(sourcePoints, targetPoints), TransformationType.RIGID,
                new SequenceSizeFactory().getFrom(source), new SequenceSizeFactory().getFrom(target));

        workspace.setShowPredictedError(true);
        workspace.setShowMeasuredError(true);
        roiUpdater.updateErrorRois(workspace);
        // There is no schema yet, so nothing is drawn even with both flags on.
        assertEquals(0, roiProcessor.getRois(target, PointType.ERROR).size());

        workspace.setTransformationSchema(schema);
        roiUpdater.updateErrorRois(workspace);
        assertEquals(6 + 5, roiProcessor.getRois(target, PointType.ERROR).size());

        workspace.setShowPredictedError(false);
        roiUpdater.updateErrorRois(workspace);
        List<ROI> circles = roiProcessor.getRois(target, PointType.ERROR);
        assertEquals(5, circles.size());
        // Expected radius for pair 1: the rigid fit applied to source point 1, measured against
        // target point 1.
        Point moved = ErrorFixture.registrationParameterFactory().getFrom(schema).getTransformation().apply(sourcePoints.getPoint(1));
        Point2D vertex = ((ROI2DPolygon) circles.get(1)).getPoints().get(0);
        // Vertex pixels times the target pixel size 0.5 give micrometres, the units of the
        // dataset.
        Point vertexInMicrometres = new Point(new double[] { vertex.getX() * 0.5, vertex.getY() * 0.5 });
        assertEquals(moved.minus(targetPoints.getPoint(1)).getNorm(), vertexInMicrometres.minus(targetPoints.getPoint(1)).getNorm(), 1e-9);

        workspace.setShowMeasuredError(false);
        roiUpdater.updateErrorRois(workspace);
        assertEquals(0, roiProcessor.getRois(target, PointType.ERROR).size());
        // Five fiducial ROIs and one non-fiducial ROI remain.
        assertEquals(6, target.getROIs().size());
    }
}
