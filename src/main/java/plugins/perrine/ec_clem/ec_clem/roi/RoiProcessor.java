/*
 * Reads the tags that mark a ROI as one of the plug-in's points and its pixel position. The tags
 * are two string properties: a point type name and an integer index. getRois selects the ROIs of
 * one type. getPointRois keeps only the 2D and 3D point ROIs among them and sorts them by index.
 * getMaxIndex scans that sorted list. A ROI without tags has a null type and index -1.
 */
package plugins.perrine.ec_clem.ec_clem.roi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import icy.roi.ROI;
import icy.sequence.Sequence;
import icy.type.point.Point3D;
import plugins.kernel.roi.roi2d.ROI2DPoint;
import plugins.kernel.roi.roi3d.ROI3DPoint;

/**
 * Reads the pixel position and the tags (point type and index) of the plug-in's point ROIs.
 */
public class RoiProcessor {

    /**
     * The property keys under which a ROI stores its type name and its index, both as strings.
     */
    public static final String POINT_TYPE_PROPERTY = "ecclem.pointType";
    public static final String INDEX_PROPERTY = "ecclem.index";

    @Inject
    public RoiProcessor() {
    }

    public boolean isPoint(ROI roi) {
        return roi instanceof ROI2DPoint || roi instanceof ROI3DPoint;
    }

    /**
     * The ROI must be a 2D or 3D point ROI: any other kind makes the cast below throw
     * ClassCastException.
     */
    public double[] getPixelPosition(ROI roi) {
        if (roi instanceof ROI3DPoint) {
            Point3D position = ((ROI3DPoint) roi).getPosition3D();
            return new double[] { position.getX(), position.getY(), position.getZ() };
        }
        ROI2DPoint point = (ROI2DPoint) roi;
        // A negative Z on a 2D point is clamped to slice 0: a point at (12.5, 40, -1) gives {12.5,
        // 40, 0}.
        return new double[] { point.getPoint().getX(), point.getPoint().getY(), Math.max(0, point.getZ()) };
    }

    public PointType getPointType(ROI roi) {
        String pointType = roi.getProperty(POINT_TYPE_PROPERTY);
        // PointType.valueOf throws IllegalArgumentException when the stored name is not an enum
        // constant.
        return pointType == null ? null : PointType.valueOf(pointType);
    }

    public int getIndex(ROI roi) {
        String index = roi.getProperty(INDEX_PROPERTY);
        // An untagged ROI gets -1. A non-numeric value makes parseInt throw NumberFormatException.
        return index == null ? -1 : Integer.parseInt(index);
    }

    public List<ROI> getPointRois(Sequence sequence, PointType pointType) {
        List<ROI> rois = new ArrayList<>();
        for (ROI roi : getRois(sequence, pointType)) {
            if (isPoint(roi)) {
                rois.add(roi);
            }
        }
        // List.sort is stable, so ROIs with equal indices keep their order in the sequence.
        // Indices 4, 1, 3 come out as 1, 3, 4.
        rois.sort(Comparator.comparingInt(this::getIndex));
        return rois;
    }

    /**
     * The highest index among the sequence's point ROIs of that type, 0 when it has none.
     */
    public int getMaxIndex(Sequence sequence, PointType pointType) {
        // Starting at 0 keeps the result at 0 or above, so "max + 1" is at least 1 even when every
        // index is -1.
        int max = 0;
        for (ROI roi : getPointRois(sequence, pointType)) {
            max = Math.max(max, getIndex(roi));
        }
        return max;
    }

    public List<ROI> getRois(Sequence sequence, PointType pointType) {
        List<ROI> rois = new ArrayList<>();
        for (ROI roi : sequence.getROIs()) {
            // Comparing the enum by identity also lets a null type select the untagged ROIs.
            if (getPointType(roi) == pointType) {
                rois.add(roi);
            }
        }
        return rois;
    }
}
