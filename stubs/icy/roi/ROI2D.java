/* Stand-in for Icy: 2D ROI with a Z position, -1 meaning all (not Icy's code). */
package icy.roi;

public abstract class ROI2D extends ROI {
    private int z = -1;

    public int getZ() {
        return z;
    }

    public void setZ(int z) {
        if (this.z != z) {
            this.z = z;
            roiChanged();
        }
    }
}
