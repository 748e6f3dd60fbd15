package plugins.perrine.ec_clem.ec_clem.transformation;

import Jama.Matrix;

/**
 * Maps p to R S p + T: a rotation R, a translation T and a scaling S (identity for a rigid one).
 */
public class Similarity extends AffineTransformation {

    private Matrix R;
    private Matrix T;
    private Matrix S;

    public Similarity(Matrix R, Matrix T, Matrix S) {
        super(homogeneous(R.times(S), T));
        this.R = R;
        this.T = T;
        this.S = S;
    }

    private static Matrix homogeneous(Matrix linear, Matrix translation) {
        int d = linear.getRowDimension();
        Matrix homogeneousMatrix = Matrix.identity(d + 1, d + 1);
        homogeneousMatrix.setMatrix(0, d - 1, 0, d - 1, linear);
        homogeneousMatrix.setMatrix(0, d - 1, d, d, translation);
        return homogeneousMatrix;
    }

    public Matrix getR() {
        return R;
    }

    public Matrix getT() {
        return T;
    }

    public Matrix getS() {
        return S;
    }
}
