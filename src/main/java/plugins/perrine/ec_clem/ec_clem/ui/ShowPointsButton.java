/*
 * A button that runs ResetOriginalImage on a background thread, with a progress bar, to bring back
 * the original source image and its points. setWorkspace must be called before the button is
 * clicked.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import javax.inject.Inject;
import javax.swing.JButton;

import icy.system.thread.ThreadUtil;
import plugins.perrine.ec_clem.ec_clem.workspace.ResetOriginalImage;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

public class ShowPointsButton extends JButton {

    private ProgressBarManager progressBarManager;
    private Workspace workspace;

    @Inject
    public ShowPointsButton(ProgressBarManager progressBarManager) {
        super("Show original image");
        this.progressBarManager = progressBarManager;
        setToolTipText("Show the original source image with its points, to add more points.");
        addActionListener(event -> {
            // A new job is made on every click because each ResetOriginalImage carries its own
            // one-step progress report, which is marked complete when its run ends.
            ResetOriginalImage resetOriginalImage = new ResetOriginalImage(workspace);
            progressBarManager.subscribe(resetOriginalImage);
            ThreadUtil.bgRun(resetOriginalImage);
        });
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
    }
}
