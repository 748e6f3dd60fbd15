/* Stand-in for Icy's EzPlug: boolean variable shown as a check box (not EzPlug's code). */
package plugins.adufour.ezplug;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class EzVarBoolean extends EzVar<Boolean> {
    private JCheckBox checkBox;

    public EzVarBoolean(String name, boolean defaultValue) {
        super(name, defaultValue);
    }

    @Override
    JComponent createEditor() {
        checkBox = new JCheckBox();
        checkBox.setSelected(Boolean.TRUE.equals(getValue()));
        checkBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                changeValue(checkBox.isSelected());
            }
        });
        return checkBox;
    }

    @Override
    void updateEditor(Boolean newValue) {
        checkBox.setSelected(Boolean.TRUE.equals(newValue));
    }
}
