/* Stand-in for Icy: instantiates and runs plug-ins (not Icy's code). */
package icy.plugin;

import icy.plugin.abstract_.Plugin;
import icy.plugin.abstract_.PluginActionable;

import javax.swing.SwingUtilities;

public class PluginLauncher {
    private PluginLauncher() {
    }

    /** Instantiates the plug-in; a PluginActionable is run on the Swing thread. Null on failure. */
    public static Plugin start(PluginDescriptor descriptor) {
        final Plugin plugin;
        try {
            plugin = descriptor.getPluginClass().getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            System.err.println("Cannot instantiate plug-in " + descriptor.getClassName() + ": " + e);
            e.printStackTrace();
            return null;
        }
        if (plugin instanceof PluginActionable) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    ((PluginActionable) plugin).run();
                }
            });
        }
        return plugin;
    }
}
