package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid;

import Jama.Matrix;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;

public interface InverseFisherInformationMatrixEstimator {

    /**
     * The inverse of sum_i J_i^T Sigma^-1 J_i over the source fiducials, J_i the Jacobian of the
     * residual with respect to the rigid parameters (translation, then angles) at fiducial i.
     */
    Matrix getInverseFisherInformationMatrix(Dataset sourceDataset, RegistrationParameter registrationParameter);
}
