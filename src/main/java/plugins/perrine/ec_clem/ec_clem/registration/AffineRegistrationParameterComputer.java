/*
 * Fits the homogeneous affine matrix by pseudo-inverse least squares. The residuals, target minus
 * transformed source, then pass through MatrixUtil.getCovariance, and the result is stored with
 * the transformation as its noise covariance.
 */
package plugins.perrine.ec_clem.ec_clem.registration;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.transformation.AffineTransformation;

/**
 * Least-squares affine registration: solves X A = Y for the homogeneous source matrix X.
 */
public class AffineRegistrationParameterComputer implements RegistrationParameterComputer {

    private MatrixUtil matrixUtil;

    @Inject
    public AffineRegistrationParameterComputer(MatrixUtil matrixUtil) {
        this.matrixUtil = matrixUtil;
    }

    @Override
    public RegistrationParameter compute(FiducialSet fiducialSet) {
        int d = fiducialSet.getDimension();
        Matrix source = fiducialSet.getSourceDataset().getHomogeneousMatrixRight();
        Matrix target = fiducialSet.getTargetDataset().getMatrix();
        // X is n×(d+1) and Y n×d, so the solution is (d+1)×d. Transposed, it is d×(d+1) and fills
        // the top d rows of the homogeneous matrix: for d = 2, a 2×3 block.
        Matrix solution = matrixUtil.pseudoInverse(source).times(target);
        Matrix homogeneous = Matrix.identity(d + 1, d + 1);
        // The bottom row is left as the identity's 0 … 0 1.
        homogeneous.setMatrix(0, d - 1, 0, d, solution.transpose());
        AffineTransformation transformation = new AffineTransformation(homogeneous);
        Matrix residuals = target.minus(transformation.apply(fiducialSet.getSourceDataset()).getMatrix());
        return new RegistrationParameter(transformation, matrixUtil.getCovariance(residuals));
    }
}
