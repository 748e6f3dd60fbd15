/* Stand-in for Icy's EzPlug: sequence variable shown as a combo box of the open sequences (not EzPlug's code). */
package plugins.adufour.ezplug;

import icy.main.Icy;
import icy.sequence.Sequence;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class EzVarSequence extends EzVar<Sequence> {
    private JComboBox<Sequence> combo;
    private DefaultComboBoxModel<Sequence> model;
    private boolean updating;

    public EzVarSequence(String name) {
        super(name, firstSequence());
    }

    private static Sequence firstSequence() {
        List<Sequence> sequences = Icy.getMainInterface().getSequences();
        return sequences.isEmpty() ? null : sequences.get(0);
    }

    @Override
    JComponent createEditor() {
        model = new DefaultComboBoxModel<Sequence>();
        combo = new JComboBox<Sequence>(model);
        refreshItems();
        combo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (!updating) {
                    changeValue((Sequence) combo.getSelectedItem());
                }
            }
        });
        combo.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                refreshItems();
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        return combo;
    }

    private void refreshItems() {
        updating = true;
        try {
            model.removeAllElements();
            for (Sequence sequence : Icy.getMainInterface().getSequences()) {
                model.addElement(sequence);
            }
            Sequence value = getValue();
            if (value != null && model.getIndexOf(value) < 0) {
                model.addElement(value);
            }
            model.setSelectedItem(value);
        } finally {
            updating = false;
        }
    }

    @Override
    void updateEditor(Sequence newValue) {
        refreshItems();
    }
}
