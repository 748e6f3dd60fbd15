/*
 * A button that recomputes the transformation by running a WorkspaceTransformer on a background
 * thread, with progress shown by the progress bar manager. setWorkspace must be called before the
 * button is clicked.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import javax.inject.Inject;
import javax.swing.JButton;

import icy.system.thread.ThreadUtil;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;
import plugins.perrine.ec_clem.ec_clem.workspace.WorkspaceTransformer;

public class UpdateTransformationButton extends JButton {

    private ProgressBarManager progressBarManager;
    private Workspace workspace;

    @Inject
    public UpdateTransformationButton(ProgressBarManager progressBarManager) {
        super("Update transformation");
        this.progressBarManager = progressBarManager;
        setToolTipText("Compute the transformation from the pairs of points and show the source transformed.");
        addActionListener(event -> {
            // A new transformer is made on every click, and it is subscribed before it starts, so
            // the manager tracks that run.
            WorkspaceTransformer workspaceTransformer = new WorkspaceTransformer(workspace);
            progressBarManager.subscribe(workspaceTransformer);
            ThreadUtil.bgRun(workspaceTransformer);
        });
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
    }
}
