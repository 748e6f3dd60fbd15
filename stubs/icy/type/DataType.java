/* Stand-in for Icy: pixel data types (not Icy's code). */
package icy.type;

/**
 * Only three pixel types are defined in this stub; Icy defines more.
 */
public enum DataType {
    UBYTE(0, 255),
    USHORT(0, 65535),
    FLOAT(-Float.MAX_VALUE, Float.MAX_VALUE);

    private final double minValue;
    private final double maxValue;

    DataType(double minValue, double maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }
}
