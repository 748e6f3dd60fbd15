package plugins.perrine.ec_clem.ec_clem.ui;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.swing.JButton;

import icy.roi.ROI;
import icy.sequence.Sequence;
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
        List<ROI> tagged = new ArrayList<>();
        for (ROI roi : sequence.getROIs()) {
            if (roiProcessor.getPointType(roi) != null) {
                tagged.add(roi);
            }
        }
        sequence.removeROIs(tagged, false);
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
    }
}
