/*
 * When clicked, checks the workspace's current transformation schema, builds a target registration
 * error map supplier from it, and registers that supplier with the progress bar manager. It then
 * computes the map on a background thread and adds the resulting sequence to Icy's main interface.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import javax.inject.Inject;
import javax.swing.JButton;

import icy.gui.dialog.MessageDialog;
import icy.main.Icy;
import icy.system.thread.ThreadUtil;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.TargetRegistrationErrorMapFactory;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.TargetRegistrationErrorMapSupplier;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

public class ComputeErrorMapButton extends JButton {

    private TargetRegistrationErrorMapFactory targetRegistrationErrorMapFactory;
    private ProgressBarManager progressBarManager;
    private Workspace workspace;

    @Inject
    public ComputeErrorMapButton(TargetRegistrationErrorMapFactory targetRegistrationErrorMapFactory,
                                 ProgressBarManager progressBarManager) {
        super("Compute error map");
        this.targetRegistrationErrorMapFactory = targetRegistrationErrorMapFactory;
        this.progressBarManager = progressBarManager;
        setToolTipText("Show the predicted registration error at every pixel of the target image.");
        addActionListener(event -> {
            TransformationSchema transformationSchema = workspace.getTransformationSchema();
            // The schema is null until the transformation has been computed. In that case the user
            // is warned and nothing else happens.
            if (transformationSchema == null) {
                MessageDialog.showDialog("Error map", "Update the transformation first.", MessageDialog.WARNING_MESSAGE);
                return;
            }
            TargetRegistrationErrorMapSupplier supplier = targetRegistrationErrorMapFactory.getFrom(transformationSchema);
            // The supplier is subscribed before the background job is started, so the manager is
            // attached before get() begins running.
            progressBarManager.subscribe(supplier);
            // get() runs off the Swing event thread, so the interface stays responsive while the
            // map is computed. The finished sequence is then added from that same background
            // thread.
            ThreadUtil.bgRun(() -> Icy.getMainInterface().addSequence(supplier.get()));
        });
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
    }
}
