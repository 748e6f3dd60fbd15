/*
 * Formats a transformation as CSV through MatrixToCsvFormatter. A spline becomes an n by 2d table
 * holding its source and target datasets side by side. Any other transformation is cast to
 * AffineTransformation, and its homogeneous matrix is written as is.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation.csv;

import javax.inject.Inject;

import Jama.Matrix;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.storage.Formatter;
import plugins.perrine.ec_clem.ec_clem.transformation.AffineTransformation;
import plugins.perrine.ec_clem.ec_clem.transformation.SplineTransformation;
import plugins.perrine.ec_clem.ec_clem.transformation.Transformation;

/**
 * The homogeneous matrix of an affine transformation; for a spline, a line per control point:
 * its source coordinates then its target coordinates.
 */
public class TransformationToCsvFormatter implements Formatter<Transformation> {

    private MatrixToCsvFormatter matrixToCsvFormatter;

    @Inject
    public TransformationToCsvFormatter(MatrixToCsvFormatter matrixToCsvFormatter) {
        this.matrixToCsvFormatter = matrixToCsvFormatter;
    }

    @Override
    public String format(Transformation transformation) {
        if (transformation instanceof SplineTransformation) {
            Dataset source = ((SplineTransformation) transformation).getSourceDataset();
            Dataset target = ((SplineTransformation) transformation).getTargetDataset();
            int n = source.getN();
            int d = source.getDimension();
            // With n = 2 points in d = 2 dimensions the table is 2 x 4, each row reading source x,
            // source y, target x, target y; the target dataset must have the same n and d as the
            // source.
            Matrix controlPoints = new Matrix(n, 2 * d);
            // With no points the copy is skipped, and the empty table formats to an empty string.
            if (n > 0) {
                controlPoints.setMatrix(0, n - 1, 0, d - 1, source.getMatrix());
                controlPoints.setMatrix(0, n - 1, d, 2 * d - 1, target.getMatrix());
            }
            return matrixToCsvFormatter.format(controlPoints);
        }
        return matrixToCsvFormatter.format(((AffineTransformation) transformation).getHomogeneousMatrix());
    }
}
