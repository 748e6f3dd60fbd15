/*
 * Removes the highest-indexed fiducial pair from both the source and target sequences, then
 * refreshes the error overlays. The index is taken as the larger of the two sequences' maximum
 * fiducial indices, and ROIs with that index are removed from each sequence. Progress is marked
 * complete in a finally block, so a failed run still completes its report.
 */
package plugins.perrine.ec_clem.ec_clem.workspace;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import icy.roi.ROI;
import icy.sequence.Sequence;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressManager;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressReport;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressTrackable;
import plugins.perrine.ec_clem.ec_clem.progress.StepProgressReport;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;
import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.SequenceListenerUtil;

/**
 * Removes the last placed fiducial pair (the highest index) from both sequences.
 */
public class Undo implements Runnable, ProgressTrackable {

    private Workspace workspace;
    private SequenceListenerUtil sequenceListenerUtil;
    private DatasetFactory datasetFactory;
    private RoiUpdater roiUpdater;
    private RoiProcessor roiProcessor = new RoiProcessor();
    /**
     * A single step, set fully complete at the end of run.
     */
    private StepProgressReport progress = new StepProgressReport(1);

    public Undo(Workspace workspace) {
        // Dagger injects the collaborators through the @Inject setters before the workspace is
        // stored.
        DaggerUndoComponent.create().inject(this);
        this.workspace = workspace;
    }

    @Override
    public void run() {
        try {
            Sequence source = workspace.getSourceSequence();
            Sequence target = workspace.getTargetSequence();
            // Taking the larger index handles sequences whose counts differ. Suppose the source's
            // highest index is 4 and the target's is 3: index 4 is removed from the source, and
            // the target has no ROI with index 4, so it keeps all its points.
            int index = Math.max(roiProcessor.getMaxIndex(source, PointType.FIDUCIAL),
                    roiProcessor.getMaxIndex(target, PointType.FIDUCIAL));
            removePoint(source, index);
            removePoint(target, index);
            // The fiducial set has changed, so the error overlays are redrawn from the workspace.
            roiUpdater.updateErrorRois(workspace);
        } finally {
            progress.setCompleted(progress.getTotal());
        }
    }

    private void removePoint(Sequence sequence, int index) {
        List<ROI> removed = new ArrayList<>();
        // Matches are gathered first and removed afterwards, so the ROI collection is not changed
        // while it is being iterated. Every fiducial ROI with that index is removed, duplicates
        // included.
        for (ROI roi : roiProcessor.getPointRois(sequence, PointType.FIDUCIAL)) {
            if (roiProcessor.getIndex(roi) == index) {
                removed.add(roi);
            }
        }
        sequence.removeROIs(removed, false);
    }

    @Inject
    public void setSequenceListenerUtil(SequenceListenerUtil sequenceListenerUtil) {
        this.sequenceListenerUtil = sequenceListenerUtil;
    }

    @Inject
    public void setDatasetFactory(DatasetFactory datasetFactory) {
        this.datasetFactory = datasetFactory;
    }

    @Inject
    public void setRoiUpdater(RoiUpdater roiUpdater) {
        this.roiUpdater = roiUpdater;
    }

    @Override
    public ProgressReport getProgress() {
        return progress;
    }

    @Override
    public void visit(ProgressManager progressManager) {
        progressManager.add(this);
    }
}
