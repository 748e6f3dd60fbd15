/* Stand-in for Icy: finds plug-in classes by name (not Icy's code). */
package icy.plugin;

import icy.plugin.abstract_.Plugin;

public class PluginLoader {
    private PluginLoader() {
    }

    /** The descriptor of the named plug-in class, or null if not found or not a Plugin. */
    public static PluginDescriptor getPlugin(String className) {
        if (className == null) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(className);
            if (!Plugin.class.isAssignableFrom(cls)) {
                return null;
            }
            return new PluginDescriptor(cls.asSubclass(Plugin.class));
        } catch (ClassNotFoundException e) {
            return null;
        } catch (LinkageError e) {
            System.err.println("Cannot load plug-in class " + className + ": " + e);
            return null;
        }
    }
}
