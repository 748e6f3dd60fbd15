/*
 * A button that runs an Undo job on a background thread, with a progress bar, to remove the last
 * fiducial pair. setWorkspace must be called before the button is clicked.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import javax.inject.Inject;
import javax.swing.JButton;

import icy.system.thread.ThreadUtil;
import plugins.perrine.ec_clem.ec_clem.workspace.Undo;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

public class UndoButton extends JButton {

    private ProgressBarManager progressBarManager;
    private Workspace workspace;

    @Inject
    public UndoButton(ProgressBarManager progressBarManager) {
        super("Undo last point");
        this.progressBarManager = progressBarManager;
        setToolTipText("Remove the last pair of points from both images.");
        addActionListener(event -> {
            // A new job is made on every click because each Undo has its own one-step progress
            // report.
            Undo undo = new Undo(workspace);
            progressBarManager.subscribe(undo);
            ThreadUtil.bgRun(undo);
        });
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
    }
}
