/*
 * Bundles the source sequence, the target sequence and the chosen transformation type. All three
 * are set only by the constructor, and this class offers no setters.
 */
package plugins.perrine.ec_clem.ec_clem.transformation.configuration;

import icy.sequence.Sequence;

import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

public class TransformationConfiguration {

    private Sequence sourceSequence;
    private Sequence targetSequence;
    /**
     * TransformationSchemaFactory takes the schema's transformation type from here, through the
     * workspace's configuration.
     */
    private TransformationType transformationType;

    public TransformationConfiguration(Sequence sourceSequence, Sequence targetSequence, TransformationType transformationType) {
        this.sourceSequence = sourceSequence;
        this.targetSequence = targetSequence;
        this.transformationType = transformationType;
    }

    public Sequence getSourceSequence() {
        return sourceSequence;
    }

    public Sequence getTargetSequence() {
        return targetSequence;
    }

    public TransformationType getTransformationType() {
        return transformationType;
    }
}
