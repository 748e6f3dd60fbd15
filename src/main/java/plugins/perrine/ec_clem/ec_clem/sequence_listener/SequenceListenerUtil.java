/*
 * Adds a sequence listener at most once, and removes this package's two ROI listener types from a
 * sequence while leaving every other listener in place.
 */
package plugins.perrine.ec_clem.ec_clem.sequence_listener;

import javax.inject.Inject;

import icy.sequence.Sequence;
import icy.sequence.SequenceListener;

public class SequenceListenerUtil {

    @Inject
    public SequenceListenerUtil() {
    }

    public void addListener(Sequence sequence, SequenceListener listener) {
        // The contains check stops a second registration of the same listener.
        if (!sequence.getListeners().contains(listener)) {
            sequence.addListener(listener);
        }
    }

    public void removeListeners(Sequence sequence) {
        for (SequenceListener listener : sequence.getListeners()) {
            if (listener instanceof FiducialRoiListener || listener instanceof NonFiducialRoiListener) {
                sequence.removeListener(listener);
            }
        }
    }
}
