/* Stand-in for Icy: describes a plug-in class (not Icy's code). */
package icy.plugin;

import icy.plugin.abstract_.Plugin;

public class PluginDescriptor {
    private final Class<? extends Plugin> pluginClass;

    public PluginDescriptor(Class<? extends Plugin> pluginClass) {
        this.pluginClass = pluginClass;
    }

    public Class<? extends Plugin> getPluginClass() {
        return pluginClass;
    }

    public String getClassName() {
        return pluginClass.getName();
    }
}
