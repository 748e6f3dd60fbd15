/* Stand-in for Icy: pixel data types (not Icy's code). */
package icy.type;

public enum DataType {
    UBYTE(0, 255),
    BYTE(Byte.MIN_VALUE, Byte.MAX_VALUE),
    USHORT(0, 65535),
    SHORT(Short.MIN_VALUE, Short.MAX_VALUE),
    UINT(0, 4294967295.0),
    INT(Integer.MIN_VALUE, Integer.MAX_VALUE),
    FLOAT(-Float.MAX_VALUE, Float.MAX_VALUE),
    DOUBLE(-Double.MAX_VALUE, Double.MAX_VALUE);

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
