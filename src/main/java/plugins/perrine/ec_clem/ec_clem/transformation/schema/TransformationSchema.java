/*
 * Describes one registration: the fiducial pairs, the transformation type, and the sizes of the
 * source and target sequences. RegistrationParameterFactory reads the fiducial set and type from
 * it. getInverse produces the schema for the opposite direction.
 */
package plugins.perrine.ec_clem.ec_clem.transformation.schema;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;

public class TransformationSchema {

    private FiducialSet fiducialSet;
    private TransformationType transformationType;
    private SequenceSize sourceSize;
    private SequenceSize targetSize;

    public TransformationSchema(FiducialSet fiducialSet, TransformationType transformationType, SequenceSize sourceSize, SequenceSize targetSize) {
        this.fiducialSet = fiducialSet;
        this.transformationType = transformationType;
        this.sourceSize = sourceSize;
        this.targetSize = targetSize;
    }

    public FiducialSet getFiducialSet() {
        return fiducialSet;
    }

    public TransformationType getTransformationType() {
        return transformationType;
    }

    public SequenceSize getSourceSize() {
        return sourceSize;
    }

    public SequenceSize getTargetSize() {
        return targetSize;
    }

    /**
     * Builds the reverse registration. The fiducial set is inverted and the source and target
     * sizes trade places, while the transformation type is kept. The current schema is not
     * changed.
     */
    public TransformationSchema getInverse() {
        return new TransformationSchema(fiducialSet.getInverse(), transformationType, targetSize, sourceSize);
    }
}
