/* Stand-in for Icy: base region of interest with name, colour and properties (not Icy's code). */
package icy.roi;

import icy.sequence.Sequence;
import icy.sequence.SequenceEvent;
import icy.sequence.SequenceListener;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class ROI {
    private String name = "";
    private Color color = Color.GREEN;
    private final Map<String, String> properties = new HashMap<String, String>();
    private final List<Sequence> sequences = new ArrayList<Sequence>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        if (!Objects.equals(this.name, name)) {
            this.name = name;
            roiChanged();
        }
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        if (!Objects.equals(this.color, color)) {
            this.color = color;
            roiChanged();
        }
    }

    public void setProperty(String name, String value) {
        String old;
        synchronized (properties) {
            old = properties.put(name, value);
        }
        if (!Objects.equals(old, value)) {
            roiChanged();
        }
    }

    public String getProperty(String name) {
        synchronized (properties) {
            return properties.get(name);
        }
    }

    /** The sequences this ROI is currently attached to (a copy). */
    public List<Sequence> getSequences() {
        synchronized (sequences) {
            return new ArrayList<Sequence>(sequences);
        }
    }

    /** Host-internal: called by Sequence.addROI. */
    public void attachSequence(Sequence sequence) {
        synchronized (sequences) {
            if (!sequences.contains(sequence)) {
                sequences.add(sequence);
            }
        }
    }

    /** Host-internal: called by Sequence when the ROI is removed. */
    public void detachSequence(Sequence sequence) {
        synchronized (sequences) {
            sequences.remove(sequence);
        }
    }

    /** Notifies the listeners of every attached sequence with a SEQUENCE_ROI CHANGED event. */
    public void roiChanged() {
        for (Sequence sequence : getSequences()) {
            SequenceEvent event = new SequenceEvent(sequence, SequenceEvent.SequenceEventSourceType.SEQUENCE_ROI,
                    this, SequenceEvent.SequenceEventType.CHANGED);
            for (SequenceListener listener : sequence.getListeners()) {
                listener.sequenceChanged(event);
            }
        }
    }
}
