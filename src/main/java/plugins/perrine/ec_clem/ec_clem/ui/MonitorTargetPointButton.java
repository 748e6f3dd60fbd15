package plugins.perrine.ec_clem.ec_clem.ui;

import javax.inject.Inject;
import javax.swing.JToggleButton;

import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

/**
 * While selected, each update of the transformation announces the predicted error at the target points.
 */
public class MonitorTargetPointButton extends JToggleButton {

    private Workspace workspace;

    @Inject
    public MonitorTargetPointButton() {
        super("Monitor target points");
        setToolTipText("Announce the predicted error at the target points after each update.");
        addActionListener(event -> workspace.setMonitorTargetPoint(isSelected()));
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
        workspace.setMonitorTargetPoint(isSelected());
    }
}
