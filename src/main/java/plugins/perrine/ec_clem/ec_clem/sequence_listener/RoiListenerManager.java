/*
 * Keeps at most one set of ROI listeners on the workspace's source and target sequences, chosen by
 * the current point type. FIDUCIAL puts a fiducial listener on each sequence, and NOT_FIDUCIAL
 * puts the non-fiducial listener on the target only. The workspace and the point type can be set
 * in either order, because the type is remembered and setWorkspace applies it again. Every change
 * first strips this package's ROI listeners from both sequences through SequenceListenerUtil, then
 * adds the new set.
 */
package plugins.perrine.ec_clem.ec_clem.sequence_listener;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

/**
 * Attaches the listeners for the chosen point type to the workspace's sequences: the two fiducial
 * listeners for FIDUCIAL, the non-fiducial one on the target for NOT_FIDUCIAL; one set at a time.
 */
public class RoiListenerManager {

    private SequenceListenerUtil sequenceListenerUtil;
    private FiducialRoiListener sourceSequenceFiducialRoiListener;
    private FiducialRoiListener targetSequenceFiducialRoiListener;
    private NonFiducialRoiListener targetSequenceNonFiducialRoiListener;
    private Workspace workspace;
    /**
     * Last requested type, kept even while no workspace is set so that setWorkspace can apply it
     * later.
     */
    private PointType pointType;

    @Inject
    public RoiListenerManager(SequenceListenerUtil sequenceListenerUtil) {
        this.sequenceListenerUtil = sequenceListenerUtil;
    }

    @Inject
    public void setSourceSequenceFiducialRoiListener(FiducialRoiListener sourceSequenceFiducialRoiListener) {
        this.sourceSequenceFiducialRoiListener = sourceSequenceFiducialRoiListener;
    }

    @Inject
    public void setTargetSequenceFiducialRoiListener(FiducialRoiListener targetSequenceFiducialRoiListener) {
        this.targetSequenceFiducialRoiListener = targetSequenceFiducialRoiListener;
    }

    @Inject
    public void setTargetSequenceNonFiducialRoiListener(NonFiducialRoiListener targetSequenceNonFiducialRoiListener) {
        this.targetSequenceNonFiducialRoiListener = targetSequenceNonFiducialRoiListener;
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
        // Each fiducial listener is told the opposite sequence: the one on the source gets the
        // target, and the one on the target gets the source.
        sourceSequenceFiducialRoiListener.setOtherSequence(workspace.getTargetSequence());
        targetSequenceFiducialRoiListener.setOtherSequence(workspace.getSourceSequence());
        if (pointType != null) {
            setPointType(pointType);
        }
    }

    public void setPointType(PointType pointType) {
        this.pointType = pointType;
        // Removing first keeps a single set attached; null, or any type other than the two below,
        // leaves no listener at all.
        removeListeners();
        if (workspace == null) {
            return;
        }
        if (pointType == PointType.FIDUCIAL) {
            sequenceListenerUtil.addListener(workspace.getSourceSequence(), sourceSequenceFiducialRoiListener);
            sequenceListenerUtil.addListener(workspace.getTargetSequence(), targetSequenceFiducialRoiListener);
        } else if (pointType == PointType.NOT_FIDUCIAL) {
            sequenceListenerUtil.addListener(workspace.getTargetSequence(), targetSequenceNonFiducialRoiListener);
        }
    }

    public void removeListeners() {
        if (workspace == null) {
            return;
        }
        // Removes every FiducialRoiListener and NonFiducialRoiListener from both sequences, not
        // only those this manager added.
        sequenceListenerUtil.removeListeners(workspace.getSourceSequence());
        sequenceListenerUtil.removeListeners(workspace.getTargetSequence());
    }
}
