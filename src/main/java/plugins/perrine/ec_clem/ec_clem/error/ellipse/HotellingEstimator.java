package plugins.perrine.ec_clem.ec_clem.error.ellipse;

import javax.inject.Inject;

import org.apache.commons.math3.distribution.FDistribution;

public class HotellingEstimator {

    @Inject
    public HotellingEstimator() {
    }

    /**
     * The factor k of the confidence region x^T Sigma^-1 x <= k of a d-dimensional estimate from n
     * points: k = d (n - 1) / (n - d) * F^-1_{d, n - d}(confidence). Needs n > d.
     */
    public double getK(int dimension, int n, double confidence) {
        FDistribution fDistribution = new FDistribution(dimension, n - dimension);
        return dimension * (n - 1d) / (n - dimension) * fDistribution.inverseCumulativeProbability(confidence);
    }
}
