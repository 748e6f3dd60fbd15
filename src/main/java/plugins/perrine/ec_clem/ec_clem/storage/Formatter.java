/*
 * Converts one value of type T into its String form through a single format call.
 */
package plugins.perrine.ec_clem.ec_clem.storage;

public interface Formatter<T> {
    String format(T t);
}
