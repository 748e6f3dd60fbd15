/*
 * Builds the registration dialog and, on each Run, creates a fresh workspace holding the
 * transformation configuration for the chosen image pair. It hands that workspace to both button
 * panels and then enables them. A listener on the type selector keeps the second panel's
 * visibility in step with the type and, once a workspace exists, replaces its configuration. clean
 * removes the sequence listeners of the previous workspace's images before a new workspace is
 * made. The factory and both panels are injected by the constructor, so they must be set before
 * initialize touches them.
 */
package plugins.perrine.ec_clem.ec_clem;

import javax.inject.Inject;

import icy.gui.dialog.MessageDialog;
import icy.sequence.Sequence;
import plugins.adufour.ezplug.EzPlug;
import plugins.adufour.ezplug.EzVarEnum;
import plugins.adufour.ezplug.EzVarSequence;
import plugins.perrine.ec_clem.ec_clem.misc.AdvancedmodulesButton;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.SequenceListenerUtil;
import plugins.perrine.ec_clem.ec_clem.transformation.configuration.TransformationConfigurationFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;
import plugins.perrine.ec_clem.ec_clem.ui.GuiCLEMButtons;
import plugins.perrine.ec_clem.ec_clem.ui.GuiCLEMButtons2;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

/**
 * The interactive registration session: the user chooses a source and a target image and the type of
 * transformation, clicks Run, then places pairs of points and updates the transformation.
 */
public class Ec_clem extends EzPlug {

    EzVarSequence source = new EzVarSequence("Select source image (will be transformed)");
    EzVarSequence target = new EzVarSequence("Select target image");
    EzVarEnum<TransformationType> transformationType = new EzVarEnum<>(
            "Transformation type", TransformationType.values(), TransformationType.RIGID);
    GuiCLEMButtons guiCLEMButtons;
    GuiCLEMButtons2 rigidspecificbutton;
    /**
     * Null until the first successful execute, which is why the type listener and clean both test
     * it.
     */
    Workspace workspace;

    private TransformationConfigurationFactory transformationConfigurationFactory;
    private SequenceListenerUtil sequenceListenerUtil = new SequenceListenerUtil();

    public Ec_clem() {
        DaggerEc_clemComponent.create().inject(this);
    }

    @Override
    protected void initialize() {
        addEzComponent(source);
        addEzComponent(target);
        addEzComponent(transformationType);
        transformationType.addVarChangeListener((variable, type) -> {
            rigidspecificbutton.setVisible(type != TransformationType.SPLINE);
            if (workspace != null) {
                // The configuration is rebuilt from the workspace's own sequences, not the current
                // selectors, so picking other images after Run has no effect until the next Run.
                workspace.setTransformationConfiguration(transformationConfigurationFactory.getFrom(
                        workspace.getSourceSequence(), workspace.getTargetSequence(), type));
            }
        });
        // Sets the starting visibility for the default RIGID value, which the change listener does
        // not cover.
        rigidspecificbutton.setVisible(transformationType.getValue() != TransformationType.SPLINE);
        // Both panels stay disabled until execute gives them a workspace.
        guiCLEMButtons.setEnabled(false);
        rigidspecificbutton.setEnabled(false);
        addComponent(guiCLEMButtons);
        addComponent(rigidspecificbutton);
        addComponent(new AdvancedmodulesButton());
    }

    @Override
    protected void execute() {
        Sequence sourceSequence = source.getValue();
        Sequence targetSequence = target.getValue();
        if (sourceSequence == null || targetSequence == null) {
            MessageDialog.showDialog("Registration", "Please open and choose a source and a target image.",
                    MessageDialog.WARNING_MESSAGE);
            return;
        }
        // This is a reference comparison, so it catches the same open Sequence picked in both
        // selectors.
        if (sourceSequence == targetSequence) {
            MessageDialog.showDialog("Registration", "The source and the target must be two different images.",
                    MessageDialog.WARNING_MESSAGE);
            return;
        }
        // Removes listeners from the previous workspace's sequences before that workspace is
        // replaced; on the first Run the workspace is null and nothing happens.
        clean();
        workspace = new Workspace();
        // The type is read once here at Run time; later changes reach the workspace only through
        // the selector's listener.
        workspace.setTransformationConfiguration(transformationConfigurationFactory.getFrom(
                sourceSequence, targetSequence, transformationType.getValue()));
        guiCLEMButtons.setWorkspace(workspace);
        rigidspecificbutton.setWorkspace(workspace);
        // The panels are enabled only after both hold the new workspace, so a click never finds a
        // stale or missing one.
        guiCLEMButtons.setEnabled(true);
        rigidspecificbutton.setEnabled(true);
    }

    @Override
    public void clean() {
        if (workspace != null) {
            sequenceListenerUtil.removeListeners(workspace.getSourceSequence());
            sequenceListenerUtil.removeListeners(workspace.getTargetSequence());
        }
    }

    @Inject
    public void setTransformationConfigurationFactory(TransformationConfigurationFactory transformationConfigurationFactory) {
        this.transformationConfigurationFactory = transformationConfigurationFactory;
    }

    @Inject
    public void setGuiCLEMButtons(GuiCLEMButtons guiCLEMButtons) {
        this.guiCLEMButtons = guiCLEMButtons;
    }

    @Inject
    public void setRigidspecificbutton(GuiCLEMButtons2 rigidspecificbutton) {
        this.rigidspecificbutton = rigidspecificbutton;
    }
}
