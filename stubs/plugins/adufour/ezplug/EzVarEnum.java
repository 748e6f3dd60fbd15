/* Stand-in for Icy's EzPlug: enumeration variable shown as a combo box (not EzPlug's code). */
package plugins.adufour.ezplug;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class EzVarEnum<T extends Enum<T>> extends EzVar<T> {
    private final T[] values;
    private JComboBox<T> combo;

    public EzVarEnum(String name, T[] values, T defaultValue) {
        super(name, defaultValue);
        this.values = values.clone();
    }

    @Override
    JComponent createEditor() {
        combo = new JComboBox<T>(values);
        combo.setSelectedItem(getValue());
        combo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                changeValue(combo.getItemAt(combo.getSelectedIndex()));
            }
        });
        return combo;
    }

    @Override
    void updateEditor(T newValue) {
        combo.setSelectedItem(newValue); // its action event finds the value unchanged
    }
}
