/*
 * Holds the state of one registration session, shared by reference between the plug-in and each
 * WorkspaceTransformer built from it. That state is the configuration naming the source, target
 * and transformation type, the schema last applied, a copy of the unwarped source, and three
 * display flags. Source and target are not stored here but read through the configuration, so a
 * configuration must be set before either getter is used; the other fields start null or false.
 */
package plugins.perrine.ec_clem.ec_clem.workspace;

import icy.sequence.Sequence;

import plugins.perrine.ec_clem.ec_clem.transformation.configuration.TransformationConfiguration;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

/**
 * The state of one registration session: the chosen sequences and type, the current schema, the
 * copy of the original source image while the source is shown transformed, and the display flags.
 */
public class Workspace {

    private TransformationConfiguration transformationConfiguration;
    /**
     * Null until an update passes validation; then it holds the schema the source was warped with.
     */
    private TransformationSchema transformationSchema;
    /**
     * Null while the source shows its original image. WorkspaceTransformer stores a copy here just
     * before warping the source, and on a later update first runs ResetOriginalImage on the
     * workspace when this is set.
     */
    private Sequence sourceBackup;
    private boolean showPredictedError;
    private boolean showMeasuredError;
    /**
     * When true, each successful update ends by announcing the predicted error at every
     * non-fiducial point of the target.
     */
    private boolean monitorTargetPoint;

    public TransformationConfiguration getTransformationConfiguration() {
        return transformationConfiguration;
    }

    public void setTransformationConfiguration(TransformationConfiguration transformationConfiguration) {
        this.transformationConfiguration = transformationConfiguration;
    }

    /**
     * Throws NullPointerException while no configuration is set, since it reads straight through
     * that field; getTargetSequence behaves the same way.
     */
    public Sequence getSourceSequence() {
        return transformationConfiguration.getSourceSequence();
    }

    public Sequence getTargetSequence() {
        return transformationConfiguration.getTargetSequence();
    }

    public TransformationSchema getTransformationSchema() {
        return transformationSchema;
    }

    public void setTransformationSchema(TransformationSchema transformationSchema) {
        this.transformationSchema = transformationSchema;
    }

    public Sequence getSourceBackup() {
        return sourceBackup;
    }

    public void setSourceBackup(Sequence sourceBackup) {
        this.sourceBackup = sourceBackup;
    }

    public boolean isShowPredictedError() {
        return showPredictedError;
    }

    public void setShowPredictedError(boolean showPredictedError) {
        this.showPredictedError = showPredictedError;
    }

    public boolean isShowMeasuredError() {
        return showMeasuredError;
    }

    public void setShowMeasuredError(boolean showMeasuredError) {
        this.showMeasuredError = showMeasuredError;
    }

    public boolean isMonitorTargetPoint() {
        return monitorTargetPoint;
    }

    public void setMonitorTargetPoint(boolean monitorTargetPoint) {
        this.monitorTargetPoint = monitorTargetPoint;
    }
}
