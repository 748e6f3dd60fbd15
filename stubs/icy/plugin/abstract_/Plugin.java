/* Stand-in for Icy: base class of plug-ins (not Icy's code). */
package icy.plugin.abstract_;

import icy.plugin.PluginDescriptor;

public abstract class Plugin {
    private final PluginDescriptor descriptor;

    public Plugin() {
        descriptor = new PluginDescriptor(getClass());
    }

    public PluginDescriptor getDescriptor() {
        return descriptor;
    }
}
