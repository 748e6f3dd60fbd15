/*
 * Tags each point ROI newly added to the listened sequence as a NOT_FIDUCIAL point, with an index
 * one above the largest NOT_FIDUCIAL index already there. Other events, non-point ROIs and ROIs
 * that already have a point type pass through untouched.
 */
package plugins.perrine.ec_clem.ec_clem.sequence_listener;

import javax.inject.Inject;

import icy.roi.ROI;
import icy.sequence.Sequence;
import icy.sequence.SequenceEvent;
import icy.sequence.SequenceListener;

import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;

/**
 * Listens to the target sequence: a point ROI placed by the user becomes a NOT_FIDUCIAL (target) point
 * with the next free index.
 */
public class NonFiducialRoiListener implements SequenceListener {

    private RoiFactory roiFactory;
    private RoiProcessor roiProcessor = new RoiProcessor();

    @Inject
    public NonFiducialRoiListener(RoiFactory roiFactory) {
        this.roiFactory = roiFactory;
    }

    @Override
    public void sequenceChanged(SequenceEvent event) {
        // Only ROI additions matter; changes, removals and other event sources return at once.
        if (event.getSourceType() != SequenceEvent.SequenceEventSourceType.SEQUENCE_ROI
                || event.getType() != SequenceEvent.SequenceEventType.ADDED) {
            return;
        }
        ROI roi = (ROI) event.getSource();
        // A ROI that already carries a point type keeps it, so a typed point is not renumbered
        // here.
        if (!roiProcessor.isPoint(roi) || roiProcessor.getPointType(roi) != null) {
            return;
        }
        // The index is getMaxIndex plus one, so a largest index of 5 gives the new point 6.
        roiFactory.tag(roi, PointType.NOT_FIDUCIAL, roiProcessor.getMaxIndex(event.getSequence(), PointType.NOT_FIDUCIAL) + 1);
    }

    @Override
    public void sequenceClosed(Sequence sequence) {
        // Detaches itself when the sequence closes.
        sequence.removeListener(this);
    }
}
