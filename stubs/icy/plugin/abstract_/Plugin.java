/* Stand-in for Icy: base class of plug-ins (not Icy's code). */
package icy.plugin.abstract_;

public abstract class Plugin {
}
