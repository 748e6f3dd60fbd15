/* Stand-in for Icy: 2D point ROI (not Icy's code). */
package plugins.kernel.roi.roi2d;

import icy.roi.ROI2D;

import java.awt.geom.Point2D;

public class ROI2DPoint extends ROI2D {
    private Point2D point;

    public ROI2DPoint(double x, double y) {
        point = new Point2D.Double(x, y);
        setName("Point2D");
    }

    /** A copy of the point position. */
    public Point2D getPoint() {
        return new Point2D.Double(point.getX(), point.getY());
    }

    public void setPoint(Point2D pt) {
        if (pt.getX() != point.getX() || pt.getY() != point.getY()) {
            point = new Point2D.Double(pt.getX(), pt.getY());
            roiChanged();
        }
    }
}
