/*
 * Keeps a point as a d×1 column matrix. Coordinates are read from column 0 by index, minus returns
 * a new point, and the squared norm sums over the rows. getMatrix returns that same matrix, so
 * changes made to it move the point.
 */
package plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point;

import Jama.Matrix;

public class Point {

    private Matrix coordinates;

    public Point(Matrix coordinates) {
        this.coordinates = coordinates;
    }

    public Point(double[] coordinates) {
        // Packing the array into as many rows as entries gives one column: {1, 2, 2} becomes a 3×1
        // matrix.
        this(new Matrix(coordinates, coordinates.length));
    }

    public double get(int index) {
        return coordinates.get(index, 0);
    }

    public int getDimension() {
        return coordinates.getRowDimension();
    }

    public Matrix getMatrix() {
        return coordinates;
    }

    public Point minus(Point point) {
        return new Point(coordinates.minus(point.getMatrix()));
    }

    public double getSquareNorm() {
        double squareNorm = 0;
        for (int i = 0; i < getDimension(); i++) {
            squareNorm += get(i) * get(i);
        }
        return squareNorm;
    }

    public double getNorm() {
        // For (1, 2, 2) the square norm is 9 and the norm 3.
        return Math.sqrt(getSquareNorm());
    }
}
