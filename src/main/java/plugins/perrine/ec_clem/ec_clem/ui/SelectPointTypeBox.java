package plugins.perrine.ec_clem.ec_clem.ui;

import javax.inject.Inject;
import javax.swing.JComboBox;

import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

/**
 * Chooses what a point placed by the user becomes: a fiducial point (paired on the other image) or a
 * target point (on the target only).
 */
public class SelectPointTypeBox extends JComboBox<PointType> {

    private RoiListenerManager roiListenerManager;

    @Inject
    public SelectPointTypeBox(RoiListenerManager roiListenerManager) {
        super(new PointType[] { PointType.FIDUCIAL, PointType.NOT_FIDUCIAL });
        this.roiListenerManager = roiListenerManager;
        setToolTipText("FIDUCIAL: pairs of points that define the transformation; NOT_FIDUCIAL: target points where the error is predicted.");
        addActionListener(event -> roiListenerManager.setPointType((PointType) getSelectedItem()));
    }

    public void setWorkspace(Workspace workspace) {
        roiListenerManager.setWorkspace(workspace);
        roiListenerManager.setPointType((PointType) getSelectedItem());
    }
}
