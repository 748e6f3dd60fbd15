package plugins.perrine.ec_clem.ec_clem.transformation;

import Jama.Matrix;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;

/**
 * Maps p to R S p + T: a rotation R, a translation T and a scaling S (identity for a rigid one).
 */
public class Similarity extends AffineTransformation {

    private Matrix R;
    private Matrix T;
    private Matrix S;

    public Similarity(Matrix R, Matrix T, Matrix S) {
        super(new MatrixUtil().getHomogeneousMatrix(R.times(S), T));
        this.R = R;
        this.T = T;
        this.S = S;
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
