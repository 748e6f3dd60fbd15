/*
 * A checkbox that turns the predicted-error overlays on or off. It stores the choice in the
 * workspace and redraws the error ROIs from it.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import javax.inject.Inject;
import javax.swing.JCheckBox;

import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

public class ShowPredictedErrorOverlaysCheckbox extends JCheckBox {

    private RoiUpdater roiUpdater;
    private Workspace workspace;

    @Inject
    public ShowPredictedErrorOverlaysCheckbox(RoiUpdater roiUpdater) {
        super("Show predicted error");
        this.roiUpdater = roiUpdater;
        setToolTipText("Show the 95 % confidence ellipses of the predicted error at the target's points.");
        // The flag is set before updateErrorRois runs, so the redraw sees the new choice.
        addActionListener(event -> {
            workspace.setShowPredictedError(isSelected());
            roiUpdater.updateErrorRois(workspace);
        });
    }

    /**
     * Copies the current selection into the workspace as soon as the workspace is attached.
     */
    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
        workspace.setShowPredictedError(isSelected());
    }
}
