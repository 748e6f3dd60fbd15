/*
 * Runs the rigid fit with the scale enabled, so the scale comes from the singular values and the
 * source spread instead of staying at 1.
 */
package plugins.perrine.ec_clem.ec_clem.registration;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;

/**
 * Rotation, translation and one isotropic scale (Umeyama).
 */
public class SimilarityRegistrationParameterComputer extends RigidRegistrationParameterComputer {

    @Inject
    public SimilarityRegistrationParameterComputer(MatrixUtil matrixUtil) {
        super(matrixUtil);
    }

    @Override
    public RegistrationParameter compute(FiducialSet fiducialSet) {
        return compute(fiducialSet, true);
    }
}
