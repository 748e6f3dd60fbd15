/*
 * Stateless helpers for the registration computers. They give a pseudo-inverse by SVD, build a
 * homogeneous matrix from a linear part and a translation, take the covariance of residual rows,
 * and subtract a barycentre column from every row.
 */
package plugins.perrine.ec_clem.ec_clem.matrix;

import Jama.Matrix;
import Jama.SingularValueDecomposition;

import javax.inject.Inject;

public class MatrixUtil {

    @Inject
    public MatrixUtil() {
    }

    public Matrix pseudoInverse(Matrix matrix) {
        // Jama's SVD expects at least as many rows as columns, so a wide matrix is inverted as its
        // transpose and the result transposed back.
        boolean transposed = matrix.getRowDimension() < matrix.getColumnDimension();
        Matrix tall = transposed ? matrix.transpose() : matrix;
        SingularValueDecomposition svd = tall.svd();
        double[] singularValues = svd.getSingularValues();
        // Singular values come sorted descending, so [0] is the largest; for a 4×3 matrix with
        // largest value 2 the cutoff is 4 * 2 * 1e-15 = 8e-15, and values at or below it get 0
        // instead of a reciprocal.
        double tolerance = Math.max(tall.getRowDimension(), tall.getColumnDimension()) * singularValues[0] * 1e-15;
        Matrix inverseS = new Matrix(singularValues.length, singularValues.length);
        for (int i = 0; i < singularValues.length; i++) {
            if (singularValues[i] > tolerance) {
                inverseS.set(i, i, 1 / singularValues[i]);
            }
        }
        Matrix inverse = svd.getV().times(inverseS).times(svd.getU().transpose());
        return transposed ? inverse.transpose() : inverse;
    }

    public Matrix getHomogeneousMatrix(Matrix linear, Matrix translation) {
        int d = linear.getRowDimension();
        Matrix homogeneous = Matrix.identity(d + 1, d + 1);
        homogeneous.setMatrix(0, d - 1, 0, d - 1, linear);
        // The translation fills the last column; the bottom row keeps the identity's 0 … 0 1.
        homogeneous.setMatrix(0, d - 1, d, d, translation);
        return homogeneous;
    }

    public Matrix getCovariance(Matrix residuals) {
        int n = residuals.getRowDimension();
        // Divides by n, not n - 1: rows (1, 0) and (-1, 0) give 2 / 2 = 1 in the top-left cell.
        // With no rows, the product is scaled by 0.
        return residuals.transpose().times(residuals).times(n == 0 ? 0 : 1d / n);
    }

    public Matrix centre(Matrix points, Matrix barycentre) {
        Matrix centred = points.copy();
        for (int i = 0; i < points.getRowDimension(); i++) {
            for (int j = 0; j < points.getColumnDimension(); j++) {
                // The barycentre is a d×1 column, so entry j is subtracted from column j of every
                // row.
                centred.set(i, j, points.get(i, j) - barycentre.get(j, 0));
            }
        }
        return centred;
    }
}
