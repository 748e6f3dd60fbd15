/*
 * The three roles a plug-in ROI can have; RoiFactory writes the constant's name into a ROI
 * property.
 */
package plugins.perrine.ec_clem.ec_clem.roi;

public enum PointType {
    FIDUCIAL,
    NOT_FIDUCIAL,
    ERROR
}
