package plugins.perrine.ec_clem.ec_clem.error.ellipse.affine;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.CovarianceEstimator;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;
import plugins.perrine.ec_clem.ec_clem.transformation.AffineTransformation;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

public class AffineCovarianceEstimator implements CovarianceEstimator {

    private RegistrationParameterFactory transformationFactory;
    private MatrixUtil matrixUtil;

    @Inject
    public AffineCovarianceEstimator(RegistrationParameterFactory transformationFactory, MatrixUtil matrixUtil) {
        this.transformationFactory = transformationFactory;
        this.matrixUtil = matrixUtil;
    }

    /**
     * Covariance of the least-squares prediction T(s) at the target point t = T(s):
     * Sigma * (x^T (X^T X)^-1 x), with Sigma the residual covariance, X the n x (d+1) homogeneous
     * source matrix and x = (s, 1) the source point mapped back from t by the inverse of T.
     */
    @Override
    public Matrix getCovariance(TransformationSchema transformationSchema, Point target) {
        RegistrationParameter registrationParameter = transformationFactory.getFrom(transformationSchema);
        Matrix homogeneousMatrix = ((AffineTransformation) registrationParameter.getTransformation()).getHomogeneousMatrix();
        int dimension = target.getDimension();
        Matrix homogeneousTarget = new Matrix(dimension + 1, 1, 1);
        homogeneousTarget.setMatrix(0, dimension - 1, 0, 0, target.getMatrix());
        Matrix homogeneousSource = homogeneousMatrix.inverse().times(homogeneousTarget);
        Matrix X = transformationSchema.getFiducialSet().getSourceDataset().getHomogeneousMatrixRight();
        // pinv(X) pinv(X)^T = (X^T X)^-1, so x^T (X^T X)^-1 x = |pinv(X)^T x|^2
        Matrix projected = matrixUtil.pseudoInverse(X).transpose().times(homogeneousSource);
        double leverage = projected.transpose().times(projected).get(0, 0);
        return registrationParameter.getNoiseCovariance().times(leverage);
    }
}
