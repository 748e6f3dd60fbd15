/*
 * Panel whose only content is a PreprocessButton, added once when the panel is constructed.
 */
package plugins.perrine.ec_clem.ec_clem.misc;

import javax.swing.JPanel;

import plugins.perrine.ec_clem.ec_clem.ui.PreprocessButton;

public class GuiCLEMButtonPreprocess extends JPanel {

    public GuiCLEMButtonPreprocess()
    {
        add(new PreprocessButton());
    }
}
