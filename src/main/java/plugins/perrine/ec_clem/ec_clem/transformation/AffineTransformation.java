/*
 * Applies an affine map, stored as a homogeneous matrix, to one point or to every point of a
 * dataset.
 */
package plugins.perrine.ec_clem.ec_clem.transformation;

import Jama.Matrix;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;

/**
 * An affine transformation given by its (d + 1) x (d + 1) homogeneous matrix.
 */
public class AffineTransformation implements Transformation {

    private Matrix homogeneousMatrix;

    public AffineTransformation(Matrix homogeneousMatrix) {
        this.homogeneousMatrix = homogeneousMatrix;
    }

    public Matrix getHomogeneousMatrix() {
        return homogeneousMatrix;
    }

    public int getDimension() {
        return homogeneousMatrix.getRowDimension() - 1;
    }

    @Override
    public Point apply(Point point) {
        int d = getDimension();
        Matrix linear = homogeneousMatrix.getMatrix(0, d - 1, 0, d - 1);
        Matrix translation = homogeneousMatrix.getMatrix(0, d - 1, d, d);
        // The top-left d x d block is the linear part and the first d rows of the last column the
        // translation; in 2D the rows 1 0 5, 0 1 0, 0 0 1 move (1, 2) to (6, 2).
        return new Point(linear.times(point.getMatrix()).plus(translation));
    }

    @Override
    public Dataset apply(Dataset dataset) {
        int d = getDimension();
        // Points are rows here, so the matrix acts through its transpose on the right, and only
        // the first d columns of the product are kept as coordinates.
        Matrix moved = dataset.getHomogeneousMatrixRight().times(homogeneousMatrix.transpose());
        return new Dataset(moved.getMatrix(0, dataset.getN() - 1, 0, d - 1), dataset.getPointType());
    }
}
