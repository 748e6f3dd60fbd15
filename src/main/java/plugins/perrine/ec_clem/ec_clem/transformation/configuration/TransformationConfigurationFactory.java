/*
 * Creates TransformationConfiguration objects.
 */
package plugins.perrine.ec_clem.ec_clem.transformation.configuration;

import javax.inject.Inject;

import icy.sequence.Sequence;

import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

public class TransformationConfigurationFactory {

    @Inject
    public TransformationConfigurationFactory() {
    }

    /**
     * Each call returns a new configuration. The arguments are stored as given, with no checks, so
     * null values are accepted.
     */
    public TransformationConfiguration getFrom(Sequence sourceSequence, Sequence targetSequence, TransformationType transformationType) {
        return new TransformationConfiguration(sourceSequence, targetSequence, transformationType);
    }
}
