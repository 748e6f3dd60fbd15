/*
 * Turns physical points into Icy point ROIs by dividing each coordinate by its axis' pixel size.
 * It tags each ROI with its type, index, name and palette colour under RoiProcessor's property
 * keys. Error shapes, predicted ellipses and measured circles, become 36-vertex XY polygons at the
 * centre's slice and are tagged ERROR.
 */
package plugins.perrine.ec_clem.ec_clem.roi;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import Jama.Matrix;
import icy.roi.ROI;
import icy.roi.ROI2D;
import plugins.kernel.roi.roi2d.ROI2DPoint;
import plugins.kernel.roi.roi2d.ROI2DPolygon;
import plugins.kernel.roi.roi3d.ROI3DPoint;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.Ellipse;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkAbstractTransformFactory;

/**
 * Makes the plug-in's tagged ROIs from points in physical coordinates.
 */
public class RoiFactory {

    private VtkAbstractTransformFactory vtkAbstractTransformFactory;
    private PointFactory pointFactory;
    private ColorPicker colorPicker;

    @Inject
    public RoiFactory(VtkAbstractTransformFactory vtkAbstractTransformFactory, PointFactory pointFactory, ColorPicker colorPicker) {
        this.vtkAbstractTransformFactory = vtkAbstractTransformFactory;
        this.pointFactory = pointFactory;
        this.colorPicker = colorPicker;
    }

    public ROI getFrom(Point point, SequenceSize size, PointType pointType, int index) {
        double[] pixel = new double[point.getDimension()];
        for (int i = 0; i < pixel.length; i++) {
            // This undoes PointFactory's scaling: 3.0 µm with 0.5 µm pixels becomes pixel 6.
            pixel[i] = point.get(i) / size.get(i).getPixelSizeInMicrometer();
        }
        // Three coordinates make a 3D point; any other count makes a 2D point from the first two.
        ROI roi = pixel.length == 3 ? new ROI3DPoint(pixel[0], pixel[1], pixel[2]) : new ROI2DPoint(pixel[0], pixel[1]);
        tag(roi, pointType, index);
        return roi;
    }

    public void tag(ROI roi, PointType pointType, int index) {
        roi.setProperty(RoiProcessor.POINT_TYPE_PROPERTY, pointType.name());
        roi.setProperty(RoiProcessor.INDEX_PROPERTY, String.valueOf(index));
        // NOT_FIDUCIAL points are named "Target point n", every other type "Point n".
        roi.setName((pointType == PointType.NOT_FIDUCIAL ? "Target point " : "Point ") + index);
        // The colour depends only on the index, so a pair's points match across sequences.
        roi.setColor(colorPicker.getColor(index));
    }

    /**
     * A polygon approximating the ellipse's section in the XY plane at its centre's slice; in 3D, the
     * ellipse spanned by the two axes of largest XY extent, projected on XY.
     */
    public ROI getFrom(Ellipse ellipse, SequenceSize size) {
        Matrix eigenVectors = ellipse.getEigenVectors();
        double[] radii = ellipse.getRadii();
        double[] extents = new double[radii.length];
        for (int k = 0; k < radii.length; k++) {
            // Extent is the radius times the XY length of the axis direction: radius 2 along (0.6,
            // 0.8, 0) gives 2, and any axis along (0, 0, 1) gives 0.
            extents[k] = radii[k] * Math.hypot(eigenVectors.get(0, k), eigenVectors.get(1, k));
        }
        int first = 0;
        for (int k = 1; k < radii.length; k++) {
            if (extents[k] > extents[first]) {
                first = k;
            }
        }
        // second starts at an index other than first and moves to the largest remaining extent:
        // extents (0.5, 3, 1) give first 1, then second 2.
        int second = first == 0 ? 1 : 0;
        for (int k = 0; k < radii.length; k++) {
            if (k != first && extents[k] > extents[second]) {
                second = k;
            }
        }
        double[] a = { radii[first] * eigenVectors.get(0, first), radii[first] * eigenVectors.get(1, first) };
        double[] b = { radii[second] * eigenVectors.get(0, second), radii[second] * eigenVectors.get(1, second) };
        return getPolygon(ellipse.getCentre(), a, b, size, "Predicted error");
    }

    /**
     * A polygon circle of that radius (micrometres) around the centre, at the centre's slice.
     */
    public ROI getCircle(Point centre, double radius, SequenceSize size) {
        // Equal perpendicular semi-axes along x and y make the polygon a circle.
        return getPolygon(centre, new double[] { radius, 0 }, new double[] { 0, radius }, size, "Measured error");
    }

    private ROI getPolygon(Point centre, double[] a, double[] b, SequenceSize size, String name) {
        double pixelSizeX = size.get(0).getPixelSizeInMicrometer();
        double pixelSizeY = size.get(1).getPixelSizeInMicrometer();
        List<Point2D> vertices = new ArrayList<>();
        // 36 vertices, one every 10 degrees.
        int n = 36;
        for (int i = 0; i < n; i++) {
            double angle = 2 * Math.PI * i / n;
            // Each vertex is centre + cos·a + sin·b, converted to pixels per axis; at angle 0 it
            // is centre + a.
            vertices.add(new Point2D.Double(
                    (centre.get(0) + Math.cos(angle) * a[0] + Math.sin(angle) * b[0]) / pixelSizeX,
                    (centre.get(1) + Math.cos(angle) * a[1] + Math.sin(angle) * b[1]) / pixelSizeY
            ));
        }
        ROI2D roi = new ROI2DPolygon(vertices);
        // Z is set only when both the centre and the size are 3D, rounded to the nearest slice:
        // 2.6 µm with 1 µm slices gives slice 3.
        if (centre.getDimension() == 3 && size.getN() == 3) {
            roi.setZ((int) Math.round(centre.get(2) / size.get(2).getPixelSizeInMicrometer()));
        }
        // Unlike tag, this sets no index property and no palette colour.
        roi.setProperty(RoiProcessor.POINT_TYPE_PROPERTY, PointType.ERROR.name());
        roi.setName(name);
        return roi;
    }
}
