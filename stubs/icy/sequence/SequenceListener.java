/* Stand-in for Icy: listener of sequence changes (not Icy's code). */
package icy.sequence;

public interface SequenceListener {
    void sequenceChanged(SequenceEvent sequenceEvent);

    void sequenceClosed(Sequence sequence);
}
