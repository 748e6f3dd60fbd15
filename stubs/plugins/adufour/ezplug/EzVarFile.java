/* Stand-in for Icy's EzPlug: file variable shown as a text field and a chooser button (not EzPlug's code). */
package plugins.adufour.ezplug;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EzVarFile extends EzVar<File> {
    private JTextField field;

    public EzVarFile(String name, String defaultPath) {
        super(name, defaultPath == null ? null : new File(defaultPath));
    }

    @Override
    JComponent createEditor() {
        final JPanel panel = new JPanel(new BorderLayout(4, 0));
        field = new JTextField(getValue() == null ? "" : getValue().getPath(), 24);
        field.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                commitText();
            }
        });
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                commitText();
            }
        });
        JButton browse = new JButton("...");
        browse.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                File current = getValue();
                JFileChooser chooser = new JFileChooser();
                if (current != null) {
                    File dir = current.isDirectory() ? current : current.getAbsoluteFile().getParentFile();
                    if (dir != null) {
                        chooser.setCurrentDirectory(dir);
                    }
                    if (!current.isDirectory()) {
                        chooser.setSelectedFile(current);
                    }
                }
                if (chooser.showDialog(panel, "OK") == JFileChooser.APPROVE_OPTION) {
                    File chosen = chooser.getSelectedFile();
                    field.setText(chosen.getPath());
                    changeValue(chosen);
                }
            }
        });
        panel.add(field, BorderLayout.CENTER);
        panel.add(browse, BorderLayout.EAST);
        return panel;
    }

    private void commitText() {
        String text = field.getText().trim();
        changeValue(text.isEmpty() ? null : new File(text));
    }

    @Override
    void updateEditor(File newValue) {
        field.setText(newValue == null ? "" : newValue.getPath());
    }
}
