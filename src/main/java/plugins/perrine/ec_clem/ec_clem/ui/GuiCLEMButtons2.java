/*
 * A panel that lays out the four error tools in a two-column grid and passes one workspace to
 * them. setWorkspace must be called before the tools are used. The toggle and the two checkboxes
 * also copy their current selection into the workspace at that moment, so the workspace flags
 * match the interface from the start.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import java.awt.Component;
import java.awt.GridLayout;

import javax.inject.Inject;
import javax.swing.JPanel;

import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

/**
 * The error tools, available for the transformations whose error can be predicted (not the spline).
 */
public class GuiCLEMButtons2 extends JPanel {

    private ComputeErrorMapButton computeErrorMapButton;
    private MonitorTargetPointButton monitorTargetPointButton;
    private ShowPredictedErrorOverlaysCheckbox showPredictedErrorOverlaysCheckbox;
    private ShowMeasuredErrorOverlaysCheckbox showMeasuredErrorOverlaysCheckbox;

    @Inject
    public GuiCLEMButtons2(ComputeErrorMapButton computeErrorMapButton, MonitorTargetPointButton monitorTargetPointButton,
                           ShowPredictedErrorOverlaysCheckbox showPredictedErrorOverlaysCheckbox,
                           ShowMeasuredErrorOverlaysCheckbox showMeasuredErrorOverlaysCheckbox) {
        // Zero rows with two columns puts the four controls into two rows: error map and monitor,
        // then predicted and measured error.
        super(new GridLayout(0, 2));
        this.computeErrorMapButton = computeErrorMapButton;
        this.monitorTargetPointButton = monitorTargetPointButton;
        this.showPredictedErrorOverlaysCheckbox = showPredictedErrorOverlaysCheckbox;
        this.showMeasuredErrorOverlaysCheckbox = showMeasuredErrorOverlaysCheckbox;
        add(computeErrorMapButton);
        add(monitorTargetPointButton);
        add(showPredictedErrorOverlaysCheckbox);
        add(showMeasuredErrorOverlaysCheckbox);
    }

    /**
     * Three of these calls push the control's selected state into the workspace.
     * ComputeErrorMapButton only stores the workspace.
     */
    public void setWorkspace(Workspace workspace) {
        computeErrorMapButton.setWorkspace(workspace);
        monitorTargetPointButton.setWorkspace(workspace);
        showPredictedErrorOverlaysCheckbox.setWorkspace(workspace);
        showMeasuredErrorOverlaysCheckbox.setWorkspace(workspace);
    }

    /**
     * JPanel.setEnabled does not reach child components, so each child is switched here
     * explicitly.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (Component component : getComponents()) {
            component.setEnabled(enabled);
        }
    }
}
