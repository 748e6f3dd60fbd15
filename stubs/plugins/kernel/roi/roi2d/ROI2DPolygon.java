/* Stand-in for Icy: 2D polygon ROI (not Icy's code). */
package plugins.kernel.roi.roi2d;

import icy.roi.ROI2D;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class ROI2DPolygon extends ROI2D {
    private final List<Point2D> points = new ArrayList<Point2D>();

    public ROI2DPolygon(List<Point2D> points) {
        for (Point2D p : points) {
            this.points.add(new Point2D.Double(p.getX(), p.getY()));
        }
        setName("Polygon2D");
    }

    /** A copy of the polygon vertices. */
    public List<Point2D> getPoints() {
        List<Point2D> copy = new ArrayList<Point2D>();
        for (Point2D p : points) {
            copy.add(new Point2D.Double(p.getX(), p.getY()));
        }
        return copy;
    }
}
