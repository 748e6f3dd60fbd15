package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;

/**
 * Fitzpatrick's expected target registration error
 * TRE^2(r) = FLE^2 / n * (1 + (1/d) * sum_k d_k^2 / f_k^2), with d_k the distance of r from the k-th
 * principal axis of the fiducials (through their barycentre, along column k of eigenVectors) and
 * f_k the root mean square distance of the fiducials from that axis.
 */
public class TREComputer {

    private double n;
    private double[] f;
    private Matrix eigenVectors;
    private Matrix barycentre;
    private double expectedSquareFLE;

    /**
     * @param f the root mean square distances f_k of the fiducials from each principal axis (not squared)
     * @param barycentre the d x 1 barycentre of the fiducials
     */
    @Inject
    public TREComputer(double n, double[] f, Matrix eigenVectors, Matrix barycentre, double expectedSquareFLE) {
        this.n = n;
        this.f = f;
        this.eigenVectors = eigenVectors;
        this.barycentre = barycentre;
        this.expectedSquareFLE = expectedSquareFLE;
    }

    public double getExpectedSquareTRE(Point point) {
        Matrix r = point.getMatrix().minus(barycentre);
        double squareNorm = r.normF() * r.normF();
        int dimension = r.getRowDimension();
        double sum = 0;
        for (int k = 0; k < dimension; k++) {
            double projection = eigenVectors.getMatrix(0, dimension - 1, k, k).transpose().times(r).get(0, 0);
            double squareDistance = squareNorm - projection * projection;
            sum += squareDistance / (f[k] * f[k]);
        }
        return expectedSquareFLE / n * (1 + sum / dimension);
    }

    public double getExpectedTRE(Point point) {
        return Math.sqrt(getExpectedSquareTRE(point));
    }
}
