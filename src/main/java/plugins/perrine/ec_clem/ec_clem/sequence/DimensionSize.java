/*
 * Holds one axis of a sequence: its pixel count and the size of one pixel in micrometres, both
 * fixed at construction.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

public class DimensionSize {

    private int size;
    private double pixelSizeInMicrometer;

    public DimensionSize(int size, double pixelSizeInMicrometer) {
        this.size = size;
        this.pixelSizeInMicrometer = pixelSizeInMicrometer;
    }

    public int getSize() {
        return size;
    }

    public double getPixelSizeInMicrometer() {
        return pixelSizeInMicrometer;
    }
}
