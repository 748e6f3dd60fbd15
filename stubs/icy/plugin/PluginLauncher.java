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
        if (descriptor == null) {
            System.err.println("Cannot start plug-in: no descriptor (class not found?)");
            return null;
        }
        final Plugin plugin;
        try {
            plugin = descriptor.getPluginClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            System.err.println("Cannot instantiate plug-in " + descriptor.getClassName() + ": " + e);
            e.printStackTrace();
            return null;
        } catch (LinkageError e) {
            System.err.println("Cannot instantiate plug-in " + descriptor.getClassName() + ": " + e);
            e.printStackTrace();
            return null;
        }
        if (plugin instanceof PluginActionable) {
            Runnable runner = new Runnable() {
                @Override
                public void run() {
                    try {
                        ((PluginActionable) plugin).run();
                    } catch (RuntimeException e) {
                        System.err.println("Plug-in " + descriptor.getClassName() + " failed: " + e);
                        e.printStackTrace();
                    }
                }
            };
            if (SwingUtilities.isEventDispatchThread()) {
                runner.run();
            } else {
                SwingUtilities.invokeLater(runner);
            }
        }
        return plugin;
    }
}
