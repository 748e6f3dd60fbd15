/*
 * Builds a TransformationSchema from the current state of a workspace. The fiducial set comes from
 * the points on its source and target sequences, the type comes from its transformation
 * configuration, and each sequence contributes its size.
 */
package plugins.perrine.ec_clem.ec_clem.transformation.schema;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSetFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceNameFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

public class TransformationSchemaFactory {

    private FiducialSetFactory fiducialSetFactory;
    private SequenceSizeFactory sequenceSizeFactory;
    private SequenceNameFactory sequenceNameFactory;

    @Inject
    public TransformationSchemaFactory(FiducialSetFactory fiducialSetFactory, SequenceSizeFactory sequenceSizeFactory, SequenceNameFactory sequenceNameFactory) {
        this.fiducialSetFactory = fiducialSetFactory;
        this.sequenceSizeFactory = sequenceSizeFactory;
        this.sequenceNameFactory = sequenceNameFactory;
    }

    public TransformationSchema getFrom(Workspace workspace) {
        // The fiducial set is built first because its dimension decides how both sizes are
        // measured. Both sizes use that same dimension, so the source and target sizes stay
        // consistent with the points. A workspace without a transformation configuration fails at
        // getTransformationType.
        FiducialSet fiducialSet = fiducialSetFactory.getFrom(workspace.getSourceSequence(), workspace.getTargetSequence());
        return new TransformationSchema(
                fiducialSet,
                workspace.getTransformationConfiguration().getTransformationType(),
                sequenceSizeFactory.getFrom(workspace.getSourceSequence(), fiducialSet.getDimension()),
                sequenceSizeFactory.getFrom(workspace.getTargetSequence(), fiducialSet.getDimension())
        );
    }
}
