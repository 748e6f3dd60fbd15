/* Stand-in for Icy: 2D ROI with Z/T/C position, -1 meaning all (not Icy's code). */
package icy.roi;

public abstract class ROI2D extends ROI {
    private int z = -1;
    private int t = -1;
    private int c = -1;

    public int getZ() {
        return z;
    }

    public void setZ(int z) {
        if (this.z != z) {
            this.z = z;
            roiChanged();
        }
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        if (this.t != t) {
            this.t = t;
            roiChanged();
        }
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        if (this.c != c) {
            this.c = c;
            roiChanged();
        }
    }
}
