/* Stand-in for Icy: the host's main interface holding the open sequences (not Icy's code). */
package icy.gui.main;

import icy.sequence.Sequence;

import java.util.ArrayList;

public interface MainInterface {
    /** Registers the sequence; with a screen, opens a viewer window for it. */
    void addSequence(Sequence sequence);

    /** The open sequences (a copy). */
    ArrayList<Sequence> getSequences();

    /** The sequence of the last focused viewer, else the last added one, or null. */
    Sequence getActiveSequence();
}
