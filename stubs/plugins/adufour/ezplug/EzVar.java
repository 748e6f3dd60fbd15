/* Stand-in for Icy's EzPlug: a named variable with a lazily built Swing editor (not EzPlug's code). */
package plugins.adufour.ezplug;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class EzVar<T> {
    public final String name;
    private volatile T value;
    private final List<EzVarListener<T>> listeners = new ArrayList<EzVarListener<T>>();
    private JComponent editor;
    private JPanel row;

    protected EzVar(String name, T defaultValue) {
        this.name = name;
        this.value = defaultValue;
    }

    public T getValue() {
        return value;
    }

    /** Sets the value, updates the editor and notifies listeners if the value changed. */
    public void setValue(final T newValue) {
        if (changeValue(newValue) && editor != null) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    updateEditor(value);
                }
            });
        }
    }

    /** Used by editors: stores the value and notifies listeners without updating the editor. */
    boolean changeValue(T newValue) {
        if (Objects.equals(value, newValue)) {
            return false;
        }
        value = newValue;
        List<EzVarListener<T>> copy;
        synchronized (listeners) {
            copy = new ArrayList<EzVarListener<T>>(listeners);
        }
        for (EzVarListener<T> listener : copy) {
            listener.variableChanged(this, newValue);
        }
        return true;
    }

    public void addVarChangeListener(EzVarListener<T> listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /** Builds the editor showing the current value (called once, on the Swing thread). */
    abstract JComponent createEditor();

    /** Shows the given value in the editor (Swing thread). */
    abstract void updateEditor(T newValue);

    JComponent getEditor() {
        if (editor == null) {
            editor = createEditor();
        }
        return editor;
    }

    /** A row with the name label and the editor. */
    JPanel getRow() {
        if (row == null) {
            row = new JPanel(new BorderLayout(8, 0));
            row.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
            JLabel label = new JLabel(name);
            label.setPreferredSize(new Dimension(Math.max(120, label.getPreferredSize().width),
                    label.getPreferredSize().height));
            row.add(label, BorderLayout.WEST);
            row.add(getEditor(), BorderLayout.CENTER);
        }
        return row;
    }
}
