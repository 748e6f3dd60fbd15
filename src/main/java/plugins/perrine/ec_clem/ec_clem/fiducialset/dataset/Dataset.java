/*
 * Stores n points as the rows of an n×d Jama matrix, along with their point type. getPoint,
 * getBarycentre and the homogeneous form all read that matrix. addPoint replaces it with a copy
 * one row longer, so each addition copies every earlier row. getMatrix hands out the internal
 * matrix itself, so changes made to it change the dataset.
 */
package plugins.perrine.ec_clem.ec_clem.fiducialset.dataset;

import Jama.Matrix;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;

public class Dataset {

    private Matrix points;
    private PointType pointType;

    public Dataset(Matrix points, PointType pointType) {
        this.points = points;
        this.pointType = pointType;
    }

    public Dataset(int dimension, PointType pointType) {
        // A 0×d matrix, so an empty dataset already reports its dimension.
        this(new Matrix(0, dimension), pointType);
    }

    public int getN() {
        return points.getRowDimension();
    }

    public int getDimension() {
        return points.getColumnDimension();
    }

    public Point getPoint(int index) {
        // Row index is cut out and transposed into a d×1 column, as Point expects.
        return new Point(points.getMatrix(index, index, 0, getDimension() - 1).transpose());
    }

    public Matrix getMatrix() {
        return points;
    }

    public PointType getPointType() {
        return pointType;
    }

    public Point getBarycentre() {
        Matrix barycentre = new Matrix(getDimension(), 1);
        for (int i = 0; i < getN(); i++) {
            barycentre.plusEquals(getPoint(i).getMatrix());
        }
        // An empty dataset gives the zero vector instead of dividing by zero.
        return new Point(getN() == 0 ? barycentre : barycentre.times(1d / getN()));
    }

    public Matrix getHomogeneousMatrixRight() {
        // The matrix starts filled with 1 and the coordinates overwrite the first d columns,
        // leaving the last column at 1: point (2, 3) becomes row (2, 3, 1).
        Matrix homogeneous = new Matrix(getN(), getDimension() + 1, 1);
        if (getN() > 0) {
            homogeneous.setMatrix(0, getN() - 1, 0, getDimension() - 1, points);
        }
        return homogeneous;
    }

    public void addPoint(Point point) {
        Matrix extended = new Matrix(getN() + 1, getDimension());
        if (getN() > 0) {
            extended.setMatrix(0, getN() - 1, 0, getDimension() - 1, points);
        }
        // getN still reads the old matrix here, so the new point goes into the extra last row.
        extended.setMatrix(getN(), getN(), 0, getDimension() - 1, point.getMatrix().transpose());
        points = extended;
    }

    public Dataset clone() {
        // The copy gives the clone its own matrix, so changes to one dataset's points leave the
        // other's alone.
        return new Dataset(points.copy(), pointType);
    }
}
