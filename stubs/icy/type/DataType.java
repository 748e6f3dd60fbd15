/* Stand-in for Icy: pixel data types (not Icy's code). */
package icy.type;

public enum DataType {
    UBYTE(0, 255, false),
    BYTE(Byte.MIN_VALUE, Byte.MAX_VALUE, false),
    USHORT(0, 65535, false),
    SHORT(Short.MIN_VALUE, Short.MAX_VALUE, false),
    UINT(0, 4294967295.0, false),
    INT(Integer.MIN_VALUE, Integer.MAX_VALUE, false),
    FLOAT(-Float.MAX_VALUE, Float.MAX_VALUE, true),
    DOUBLE(-Double.MAX_VALUE, Double.MAX_VALUE, true);

    private final double minValue;
    private final double maxValue;
    private final boolean floatType;

    DataType(double minValue, double maxValue, boolean floatType) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.floatType = floatType;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public boolean isFloat() {
        return floatType;
    }
}
