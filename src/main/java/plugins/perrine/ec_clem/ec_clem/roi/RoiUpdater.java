/*
 * Rebuilds a sequence's tagged point ROIs from a dataset and draws error ROIs on the workspace
 * target. updateRoi first reads the existing indices through RoiProcessor. It then removes every
 * ROI of that type and adds one new ROI per point through RoiFactory. updateErrorRois always
 * clears the target's ERROR ROIs first. Only when a transformation schema exists does it add
 * ellipses and circles, each switched on by its own workspace flag.
 */
package plugins.perrine.ec_clem.ec_clem.roi;

import java.util.List;

import javax.inject.Inject;

import icy.roi.ROI;
import icy.sequence.Sequence;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.ConfidenceEllipseFactory;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.Ellipse;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.SequenceListenerUtil;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

/**
 * Writes datasets back to sequences as the plug-in's tagged ROIs, and draws the error ROIs on the target.
 */
public class RoiUpdater {

    private DatasetFactory datasetFactory;
    private RoiFactory roiFactory;
    private SequenceListenerUtil sequenceListenerUtil;
    private RoiListenerManager roiListenerManager;
    private ConfidenceEllipseFactory confidenceEllipseFactory;
    private SequenceSizeFactory sequenceSizeFactory;
    /**
     * Created directly rather than injected. It holds no state, so sharing one instance across
     * calls is harmless.
     */
    private RoiProcessor roiProcessor = new RoiProcessor();

    @Inject
    public RoiUpdater(DatasetFactory datasetFactory, RoiFactory roiFactory, SequenceListenerUtil sequenceListenerUtil,
                      RoiListenerManager roiListenerManager, ConfidenceEllipseFactory confidenceEllipseFactory,
                      SequenceSizeFactory sequenceSizeFactory) {
        this.datasetFactory = datasetFactory;
        this.roiFactory = roiFactory;
        this.sequenceListenerUtil = sequenceListenerUtil;
        this.roiListenerManager = roiListenerManager;
        this.confidenceEllipseFactory = confidenceEllipseFactory;
        this.sequenceSizeFactory = sequenceSizeFactory;
    }

    /**
     * Replaces the sequence's ROIs of the dataset's type by ones at its points, keeping the existing
     * indices (in order) when there are as many, else numbering them 1..n.
     */
    public void updateRoi(Dataset dataset, Sequence sequence) {
        // The existing ROIs must be read before clear below deletes them. Otherwise their indices
        // are lost.
        List<ROI> existing = roiProcessor.getPointRois(sequence, dataset.getPointType());
        int[] indices = new int[dataset.getN()];
        for (int i = 0; i < indices.length; i++) {
            // The old indices are reused only when the counts match. Dataset point i then takes
            // the i-th smallest old index: old indices 2, 5, 7 with three points give 2, 5, 7.
            // With four points the indices become 1, 2, 3, 4 instead.
            indices[i] = existing.size() == indices.length ? roiProcessor.getIndex(existing.get(i)) : i + 1;
        }
        // Every ROI of this type is removed, not only point ROIs.
        clear(sequence, dataset.getPointType());
        // The size is read from the sequence itself. RoiFactory uses it to place each point.
        SequenceSize size = sequenceSizeFactory.getFrom(sequence);
        for (int i = 0; i < indices.length; i++) {
            sequence.addROI(roiFactory.getFrom(dataset.getPoint(i), size, dataset.getPointType(), indices[i]));
        }
    }

    public void clear(Sequence sequence, PointType pointType) {
        sequence.removeROIs(roiProcessor.getRois(sequence, pointType), false);
    }

    /**
     * Removes the target's ERROR ROIs and, with a schema, draws the predicted-error ellipses (95 %) at the
     * target's FIDUCIAL and NOT_FIDUCIAL points and the measured-error circles at its FIDUCIAL points, as
     * the workspace's flags ask.
     */
    public void updateErrorRois(Workspace workspace) {
        Sequence target = workspace.getTargetSequence();
        // Clearing happens before the schema check, so stale error ROIs disappear even when there
        // is no schema.
        clear(target, PointType.ERROR);
        TransformationSchema schema = workspace.getTransformationSchema();
        if (schema == null) {
            return;
        }
        // The schema's target size is used here, not the size read from the sequence.
        SequenceSize size = schema.getTargetSize();
        if (workspace.isShowPredictedError()) {
            for (PointType pointType : new PointType[] { PointType.FIDUCIAL, PointType.NOT_FIDUCIAL }) {
                for (Point point : datasetFactory.getIndexedPoints(target, pointType, size).values()) {
                    // The confidence level is 0.95. A point for which the factory returns null
                    // gets no ellipse.
                    Ellipse ellipse = confidenceEllipseFactory.getFrom(point, schema, 0.95);
                    if (ellipse != null) {
                        target.addROI(roiFactory.getFrom(ellipse, size));
                    }
                }
            }
        }
        if (workspace.isShowMeasuredError()) {
            // The source fiducials are mapped through the schema, then paired with the target
            // fiducials by position i. The two datasets must therefore list matching points in the
            // same order.
            Dataset moved = datasetFactory.getFrom(schema.getFiducialSet().getSourceDataset(), schema);
            Dataset expected = schema.getFiducialSet().getTargetDataset();
            for (int i = 0; i < expected.getN(); i++) {
                Point centre = expected.getPoint(i);
                // The radius is the distance between a target point and its moved source partner.
                // A centre at (10, 10) with the moved point at (13, 14) gives a radius of 5.
                target.addROI(roiFactory.getCircle(centre, moved.getPoint(i).minus(centre).getNorm(), size));
            }
        }
    }
}
