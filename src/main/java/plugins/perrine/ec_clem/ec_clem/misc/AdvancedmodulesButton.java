/*
 * Swing button for the Icy platform that starts the AdvancedEcClemOptions plugin when clicked.
 */
package plugins.perrine.ec_clem.ec_clem.misc;

import icy.plugin.PluginLauncher;
import icy.plugin.PluginLoader;

import javax.swing.JButton;

public class AdvancedmodulesButton extends JButton {
    public AdvancedmodulesButton() {
        super();
        setText("Advanced usage");
        setToolTipText("Give access to more utilities.");
        // At click time PluginLoader looks up the plugin by its class name, then PluginLauncher
        // starts it.
        addActionListener(event -> PluginLauncher
                    .start(PluginLoader.getPlugin(AdvancedEcClemOptions.class
                            .getName())));
    }

}
