/*
 * The 2D inverse Fisher information estimator hands the shared static routine a new 2D Jacobian
 * built on its injected angle reader, together with the dataset and fit.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.InverseFisherInformationMatrixEstimator;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;

public class InverseFisherInformationMatrix2DEstimator implements InverseFisherInformationMatrixEstimator {

    private MatrixUtil matrixUtil;
    private RotationParameters2D rotationParameters2D;

    @Inject
    public InverseFisherInformationMatrix2DEstimator(MatrixUtil matrixUtil, RotationParameters2D rotationParameters2D) {
        this.matrixUtil = matrixUtil;
        this.rotationParameters2D = rotationParameters2D;
    }

    @Override
    public Matrix getInverseFisherInformationMatrix(Dataset sourceDataset, RegistrationParameter registrationParameter) {
        // A new Jacobian is made on every call; in 2D the routine works with 3 parameters, 2
        // translations and 1 angle, giving a 3 x 3 result.
        return InverseFisherInformationMatrixEstimator.getInverseFisherInformationMatrix(
                new JacobianMatrix2D(rotationParameters2D), matrixUtil, sourceDataset, registrationParameter);
    }
}
