/* Stand-in for Icy: plug-in started by an action (not Icy's code). */
package icy.plugin.abstract_;

public abstract class PluginActionable extends Plugin {
    public abstract void run();
}
