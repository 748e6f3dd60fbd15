/*
 * The 3D inverse Fisher information estimator hands the shared static routine a new 3D Jacobian
 * built on its injected Euler-angle reader, together with the dataset and fit.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.InverseFisherInformationMatrixEstimator;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;

public class InverseFisherInformationMatrix3DEstimator implements InverseFisherInformationMatrixEstimator {

    private MatrixUtil matrixUtil;
    private RotationParameters3D rotationParameters3D;

    @Inject
    public InverseFisherInformationMatrix3DEstimator(MatrixUtil matrixUtil, RotationParameters3D rotationParameters3D) {
        this.matrixUtil = matrixUtil;
        this.rotationParameters3D = rotationParameters3D;
    }

    @Override
    public Matrix getInverseFisherInformationMatrix(Dataset sourceDataset, RegistrationParameter registrationParameter) {
        // A new Jacobian is made on every call; in 3D the routine works with 6 parameters, 3
        // translations and 3 angles, giving a 6 x 6 result.
        return InverseFisherInformationMatrixEstimator.getInverseFisherInformationMatrix(
                new JacobianMatrix3D(rotationParameters3D), matrixUtil, sourceDataset, registrationParameter);
    }
}
