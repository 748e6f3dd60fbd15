/* Stand-in for Icy: a sequence change event (not Icy's code). */
package icy.sequence;

public class SequenceEvent {
    /**
     * Only three source kinds are defined in this stub; Icy's enum has more, such as colormap and
     * overlay changes.
     */
    public enum SequenceEventSourceType {
        SEQUENCE_META, SEQUENCE_DATA, SEQUENCE_ROI
    }

    public enum SequenceEventType {
        CHANGED, ADDED, REMOVED
    }

    private final Sequence sequence;
    private final SequenceEventSourceType sourceType;
    private final Object source;
    private final SequenceEventType type;

    public SequenceEvent(Sequence sequence, SequenceEventSourceType sourceType, Object source, SequenceEventType type) {
        this.sequence = sequence;
        this.sourceType = sourceType;
        this.source = source;
        this.type = type;
    }

    public Sequence getSequence() {
        return sequence;
    }

    public SequenceEventSourceType getSourceType() {
        return sourceType;
    }

    public Object getSource() {
        return source;
    }

    public SequenceEventType getType() {
        return type;
    }
}
