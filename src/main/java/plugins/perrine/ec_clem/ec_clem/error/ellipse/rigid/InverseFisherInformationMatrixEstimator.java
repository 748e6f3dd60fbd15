package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid;

import Jama.Matrix;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;
import plugins.perrine.ec_clem.ec_clem.transformation.Similarity;

public interface InverseFisherInformationMatrixEstimator {

    /**
     * The inverse of sum_i J_i^T Sigma^-1 J_i over the source fiducials, J_i the Jacobian of the
     * residual with respect to the rigid parameters (translation, then angles) at fiducial i.
     */
    Matrix getInverseFisherInformationMatrix(Dataset sourceDataset, RegistrationParameter registrationParameter);

    /**
     * The Jacobian at fiducial s_i is taken at S s_i, the point the rotation acts on. Pseudo-inverses
     * keep the result finite when the residuals vanish or the angles are degenerate.
     */
    static Matrix getInverseFisherInformationMatrix(JacobianMatrix jacobianMatrix, MatrixUtil matrixUtil, Dataset sourceDataset, RegistrationParameter registrationParameter) {
        Matrix scale = ((Similarity) registrationParameter.getTransformation()).getS();
        Matrix inverseNoiseCovariance = matrixUtil.pseudoInverse(registrationParameter.getNoiseCovariance());
        int parameters = sourceDataset.getDimension() * (sourceDataset.getDimension() + 1) / 2; // d translations, d (d - 1) / 2 angles
        Matrix information = new Matrix(parameters, parameters);
        for (int i = 0; i < sourceDataset.getN(); i++) {
            Point scaledSource = new Point(scale.times(sourceDataset.getPoint(i).getMatrix()));
            Matrix jacobian = jacobianMatrix.getJacobian(scaledSource, registrationParameter);
            information.plusEquals(jacobian.transpose().times(inverseNoiseCovariance).times(jacobian));
        }
        return matrixUtil.pseudoInverse(information);
    }
}
