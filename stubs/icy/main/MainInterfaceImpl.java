/* Stand-in for Icy: implementation of the main interface (not Icy's code). */
package icy.main;

import icy.gui.main.MainInterface;
import icy.sequence.Sequence;
import icy.sequence.SequenceEvent;
import icy.sequence.SequenceListener;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

class MainInterfaceImpl implements MainInterface {
    private final ArrayList<Sequence> sequences = new ArrayList<Sequence>();
    private Sequence active;

    @Override
    public void addSequence(final Sequence sequence) {
        if (sequence == null) {
            return;
        }
        final int index;
        synchronized (this) {
            // Icy opens a new viewer on every call, even for a sequence that is already shown;
            // here a repeated sequence is ignored, so each sequence gets one viewer at most.
            if (sequences.contains(sequence)) {
                return;
            }
            sequences.add(sequence);
            active = sequence;
            index = sequences.size() - 1;
        }
        sequence.addListener(new SequenceListener() {
            @Override
            public void sequenceChanged(SequenceEvent sequenceEvent) {
                // nothing to track
            }

            @Override
            public void sequenceClosed(Sequence closed) {
                closed.removeListener(this);
                synchronized (MainInterfaceImpl.this) {
                    sequences.remove(closed);
                    if (active == closed) {
                        active = sequences.isEmpty() ? null : sequences.get(sequences.size() - 1);
                    }
                }
            }
        });
        if (!GraphicsEnvironment.isHeadless()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    new SequenceViewer(sequence, MainInterfaceImpl.this, index);
                }
            });
        }
    }

    @Override
    public synchronized ArrayList<Sequence> getSequences() {
        return new ArrayList<Sequence>(sequences);
    }

    @Override
    public synchronized Sequence getActiveSequence() {
        return active;
    }

    synchronized void setActiveSequence(Sequence sequence) {
        if (sequences.contains(sequence)) {
            active = sequence;
        }
    }
}
