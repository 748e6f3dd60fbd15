package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.InverseFisherInformationMatrixEstimator;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;
import plugins.perrine.ec_clem.ec_clem.transformation.Similarity;

public class InverseFisherInformationMatrix3DEstimator implements InverseFisherInformationMatrixEstimator {

    private MatrixUtil matrixUtil;
    private RotationParameters3D rotationParameters3D;

    @Inject
    public InverseFisherInformationMatrix3DEstimator(MatrixUtil matrixUtil, RotationParameters3D rotationParameters3D) {
        this.matrixUtil = matrixUtil;
        this.rotationParameters3D = rotationParameters3D;
    }

    /**
     * The Jacobian at fiducial s_i is taken at S s_i, the point the rotation acts on. Pseudo-inverses
     * keep the result finite when the residuals vanish or the angles are degenerate.
     */
    @Override
    public Matrix getInverseFisherInformationMatrix(Dataset sourceDataset, RegistrationParameter registrationParameter) {
        JacobianMatrix3D jacobianMatrix = new JacobianMatrix3D(rotationParameters3D);
        Matrix scale = ((Similarity) registrationParameter.getTransformation()).getS();
        Matrix inverseNoiseCovariance = matrixUtil.pseudoInverse(registrationParameter.getNoiseCovariance());
        Matrix information = new Matrix(6, 6);
        for (int i = 0; i < sourceDataset.getN(); i++) {
            Point scaledSource = new Point(scale.times(sourceDataset.getPoint(i).getMatrix()));
            Matrix jacobian = jacobianMatrix.getJacobian(scaledSource, registrationParameter);
            information.plusEquals(jacobian.transpose().times(inverseNoiseCovariance).times(jacobian));
        }
        return matrixUtil.pseudoInverse(information);
    }
}
