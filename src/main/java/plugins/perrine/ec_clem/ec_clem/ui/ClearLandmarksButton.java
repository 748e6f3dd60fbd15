/*
 * A button that clears, from both the source and target sequences of the workspace, the ROIs of
 * every point type that RoiProcessor finds. setWorkspace must be called before the button is
 * clicked, because the listener reads the workspace field.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import javax.inject.Inject;
import javax.swing.JButton;

import icy.sequence.Sequence;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

public class ClearLandmarksButton extends JButton {

    private RoiProcessor roiProcessor = new RoiProcessor();
    private Workspace workspace;

    @Inject
    public ClearLandmarksButton() {
        super("Clear all points");
        setToolTipText("Remove the points and error overlays of the plug-in from both images.");
        addActionListener(event -> {
            clear(workspace.getSourceSequence());
            clear(workspace.getTargetSequence());
        });
    }

    private void clear(Sequence sequence) {
        // Loops over PointType.values(), so any point type added to the enum is cleared as well.
        for (PointType pointType : PointType.values()) {
            sequence.removeROIs(roiProcessor.getRois(sequence, pointType), false);
        }
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
    }
}
