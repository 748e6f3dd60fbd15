/* Stand-in for Icy's EzPlug: listener of variable changes (not EzPlug's code). */
package plugins.adufour.ezplug;

public interface EzVarListener<T> {
    void variableChanged(EzVar<T> source, T newValue);
}
