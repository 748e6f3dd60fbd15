/*
 * A panel that lays out six session controls in a two-column grid and passes one workspace to all
 * of them. setWorkspace must be called before any control is used. Five of the controls read their
 * workspace field inside their listeners, and the point-type box hands the workspace to its
 * listener manager. setEnabled switches the whole group on or off together.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import java.awt.Component;
import java.awt.GridLayout;

import javax.inject.Inject;
import javax.swing.JPanel;

import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

/**
 * The buttons of an interactive registration session.
 */
public class GuiCLEMButtons extends JPanel {

    private UpdateTransformationButton updateTransformationButton;
    private ClearLandmarksButton clearLandmarksButton;
    private UndoButton undoButton;
    private ShowPointsButton showPointsButton;
    private SelectPointTypeBox selectPointTypeBox;
    private MergeButton mergeButton;

    @Inject
    public GuiCLEMButtons(UpdateTransformationButton updateTransformationButton, ClearLandmarksButton clearLandmarksButton,
                          UndoButton undoButton, ShowPointsButton showPointsButton, SelectPointTypeBox selectPointTypeBox,
                          MergeButton mergeButton) {
        // Zero rows means the grid grows as needed, with two columns. The six controls fill three
        // rows in the order they are added: update and clear, then undo and show, then point type
        // and merge.
        super(new GridLayout(0, 2));
        this.updateTransformationButton = updateTransformationButton;
        this.clearLandmarksButton = clearLandmarksButton;
        this.undoButton = undoButton;
        this.showPointsButton = showPointsButton;
        this.selectPointTypeBox = selectPointTypeBox;
        this.mergeButton = mergeButton;
        add(updateTransformationButton);
        add(clearLandmarksButton);
        add(undoButton);
        add(showPointsButton);
        add(selectPointTypeBox);
        add(mergeButton);
    }

    /**
     * The same workspace is passed to every control, so they all act on one session.
     */
    public void setWorkspace(Workspace workspace) {
        updateTransformationButton.setWorkspace(workspace);
        clearLandmarksButton.setWorkspace(workspace);
        undoButton.setWorkspace(workspace);
        showPointsButton.setWorkspace(workspace);
        selectPointTypeBox.setWorkspace(workspace);
        mergeButton.setWorkspace(workspace);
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
