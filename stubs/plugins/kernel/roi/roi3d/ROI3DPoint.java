/* Stand-in for Icy: 3D point ROI (not Icy's code). */
package plugins.kernel.roi.roi3d;

import icy.roi.ROI;
import icy.type.point.Point3D;

/**
 * This stub extends ROI directly; Icy's ROI3DPoint is a ROI3DShape.
 */
public class ROI3DPoint extends ROI {
    private Point3D position;

    public ROI3DPoint(double x, double y, double z) {
        position = new Point3D(x, y, z);
        setName("Point3D");
    }

    public Point3D getPosition3D() {
        return position;
    }

    public void setPosition3D(Point3D pt) {
        if (!position.equals(pt)) {
            position = new Point3D(pt.getX(), pt.getY(), pt.getZ());
            roiChanged();
        }
    }
}
