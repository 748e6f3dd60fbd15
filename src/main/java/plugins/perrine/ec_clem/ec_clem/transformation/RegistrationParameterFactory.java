/*
 * Computes registration parameters from a set of paired fiducial points by choosing one of four
 * injected computers according to the requested transformation type. The computer's compute method
 * does the work on the fiducial set. The schema overload only unpacks the fiducial set and type
 * and passes them to the two-argument overload, which picks the computer and calls it. The factory
 * holds no state other than the computers set at construction.
 */
package plugins.perrine.ec_clem.ec_clem.transformation;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.registration.AffineRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.NonLinearRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.RigidRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.SimilarityRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

public class RegistrationParameterFactory {

    /**
     * One computer per transformation family, chosen in getComputer. No member of this class
     * reassigns them after construction.
     */
    private RigidRegistrationParameterComputer rigidTransformationComputer;
    private SimilarityRegistrationParameterComputer similarityTransformationComputer;
    private NonLinearRegistrationParameterComputer nonLinearTransformationComputer;
    private AffineRegistrationParameterComputer affineTransformationComputer;

    @Inject
    public RegistrationParameterFactory(
            RigidRegistrationParameterComputer rigidTransformationComputer,
            SimilarityRegistrationParameterComputer similarityTransformationComputer,
            NonLinearRegistrationParameterComputer nonLinearTransformationComputer,
            AffineRegistrationParameterComputer affineTransformationComputer) {
        this.rigidTransformationComputer = rigidTransformationComputer;
        this.similarityTransformationComputer = similarityTransformationComputer;
        this.nonLinearTransformationComputer = nonLinearTransformationComputer;
        this.affineTransformationComputer = affineTransformationComputer;
    }

    /**
     * Only the fiducial set and the type are read from the schema. Its source and target sizes
     * play no part in the parameters.
     */
    public RegistrationParameter getFrom(TransformationSchema transformationSchema) {
        return getFrom(transformationSchema.getFiducialSet(), transformationSchema.getTransformationType());
    }

    public RegistrationParameter getFrom(FiducialSet fiducialSet, TransformationType transformationType) {
        return getComputer(transformationType).compute(fiducialSet);
    }

    /**
     * RIGID, SIMILARITY and AFFINE each map to their own computer. SPLINE, and any constant later
     * added to the enum without its own case, falls through to the non-linear computer. A null
     * type throws NullPointerException at the switch.
     */
    private RegistrationParameterComputer getComputer(TransformationType transformationType) {
        switch (transformationType) {
            case RIGID:
                return rigidTransformationComputer;
            case SIMILARITY:
                return similarityTransformationComputer;
            case AFFINE:
                return affineTransformationComputer;
            default:
                return nonLinearTransformationComputer;
        }
    }
}
