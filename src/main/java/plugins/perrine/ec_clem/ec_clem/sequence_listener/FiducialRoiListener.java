/*
 * Listens to one sequence for new ROIs. An untagged point ROI gets tagged FIDUCIAL with the next
 * free index across both sequences. A partner point is then added to the other sequence at the
 * same fraction of each axis. setOtherSequence must be called before the first ROI event. Closing
 * the sequence removes its listeners.
 */
package plugins.perrine.ec_clem.ec_clem.sequence_listener;

import javax.inject.Inject;

import icy.roi.ROI;
import icy.sequence.Sequence;
import icy.sequence.SequenceEvent;
import icy.sequence.SequenceListener;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;

/**
 * Listens to one sequence: a point ROI placed by the user becomes a FIDUCIAL point with the next free
 * index, and its partner is added to the other sequence at the same relative position in the image.
 */
public class FiducialRoiListener implements SequenceListener {

    private SequenceListenerUtil sequenceListenerUtil;
    private RoiFactory roiFactory;
    private RoiProcessor roiProcessor = new RoiProcessor();
    private SequenceSizeFactory sequenceSizeFactory = new SequenceSizeFactory();
    private Sequence otherSequence;

    @Inject
    public FiducialRoiListener(SequenceListenerUtil sequenceListenerUtil, RoiFactory roiFactory) {
        this.sequenceListenerUtil = sequenceListenerUtil;
        this.roiFactory = roiFactory;
    }

    public void setOtherSequence(Sequence otherSequence) {
        this.otherSequence = otherSequence;
    }

    @Override
    public void sequenceChanged(SequenceEvent event) {
        // All events are ignored except ROI additions.
        if (event.getSourceType() != SequenceEvent.SequenceEventSourceType.SEQUENCE_ROI
                || event.getType() != SequenceEvent.SequenceEventType.ADDED) {
            return;
        }
        ROI roi = (ROI) event.getSource();
        // Tagged ROIs are skipped. This includes the partner added below, so a listener on the
        // other sequence does not answer it with another partner.
        if (!roiProcessor.isPoint(roi) || roiProcessor.getPointType(roi) != null) {
            return;
        }
        Sequence sequence = event.getSequence();
        // The index is one above the highest FIDUCIAL index in either sequence: maxima of 3 and 5
        // give 6.
        int index = Math.max(roiProcessor.getMaxIndex(sequence, PointType.FIDUCIAL), roiProcessor.getMaxIndex(otherSequence, PointType.FIDUCIAL)) + 1;
        roiFactory.tag(roi, PointType.FIDUCIAL, index);

        double[] position = roiProcessor.getPixelPosition(roi);
        // The Z entry counts slices. For a 2D source against a 3D other sequence, it is 1 and the
        // clamped position is 0.
        int[] sizes = { sequence.getSizeX(), sequence.getSizeY(), sequence.getSizeZ() };
        SequenceSize otherSize = sequenceSizeFactory.getFrom(otherSequence);
        double[] coordinates = new double[otherSize.getN()];
        for (int axis = 0; axis < coordinates.length; axis++) {
            // The fraction along each axis is scaled to the other sequence and converted to
            // micrometres. x = 50 of 100 pixels, with the other sequence 200 pixels wide at 0.1
            // µm, gives 0.5 * 200 * 0.1 = 10.
            coordinates[axis] = position[axis] / sizes[axis] * otherSize.get(axis).getSize()
                    * otherSize.get(axis).getPixelSizeInMicrometer();
        }
        otherSequence.addROI(roiFactory.getFrom(new Point(coordinates), otherSize, PointType.FIDUCIAL, index));
    }

    @Override
    public void sequenceClosed(Sequence sequence) {
        // The listeners are detached from a closed sequence.
        sequenceListenerUtil.removeListeners(sequence);
    }
}
