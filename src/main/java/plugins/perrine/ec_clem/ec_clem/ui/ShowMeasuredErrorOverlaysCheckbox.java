/*
 * A checkbox that turns the measured-error overlays on or off. It stores the choice in the
 * workspace and redraws the error ROIs from it.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import javax.inject.Inject;
import javax.swing.JCheckBox;

import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

public class ShowMeasuredErrorOverlaysCheckbox extends JCheckBox {

    private RoiUpdater roiUpdater;
    private Workspace workspace;

    @Inject
    public ShowMeasuredErrorOverlaysCheckbox(RoiUpdater roiUpdater) {
        super("Show measured error");
        this.roiUpdater = roiUpdater;
        setToolTipText("Show circles of the distance between each transformed source point and its target point.");
        // The flag is set before updateErrorRois runs, so the redraw sees the new choice.
        addActionListener(event -> {
            workspace.setShowMeasuredError(isSelected());
            roiUpdater.updateErrorRois(workspace);
        });
    }

    /**
     * Copies the current selection into the workspace as soon as the workspace is attached, before
     * the user clicks anything.
     */
    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
        workspace.setShowMeasuredError(isSelected());
    }
}
