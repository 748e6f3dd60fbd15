/*
 * A button that merges the workspace's source and target sequences with SequenceMerger and adds
 * the merged sequence to Icy's main interface. The merge runs on the event thread when the button
 * is clicked.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import javax.inject.Inject;
import javax.swing.JButton;

import icy.main.Icy;
import icy.sequence.Sequence;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceMerger;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

public class MergeButton extends JButton {

    private Workspace workspace;

    @Inject
    public MergeButton() {
        super("Merge images");
        setToolTipText("Show one image with the channels of the transformed source and of the target.");
        addActionListener(event -> {
            Sequence merged = new SequenceMerger(workspace.getSourceSequence(), workspace.getTargetSequence()).get();
            // A null merge result is dropped quietly: no sequence is added and no message is
            // shown.
            if (merged != null) {
                Icy.getMainInterface().addSequence(merged);
            }
        });
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
    }
}
