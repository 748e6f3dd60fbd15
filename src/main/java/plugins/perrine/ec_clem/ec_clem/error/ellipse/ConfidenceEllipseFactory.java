/*
 * Builds the confidence ellipse around a predicted target position. It picks a covariance
 * estimator by transformation type and eigen-decomposes the resulting covariance. The square roots
 * of the eigenvalues, scaled by the Hotelling factor for the requested confidence, become the
 * radii. The eigenvectors become the axes.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

public class ConfidenceEllipseFactory {

    private RegistrationParameterFactory transformationFactory;
    private CovarianceEstimatorFactory covarianceEstimatorFactory;
    private HotellingEstimator hotellingEstimator;

    @Inject
    public ConfidenceEllipseFactory(RegistrationParameterFactory transformationFactory, CovarianceEstimatorFactory covarianceEstimatorFactory, HotellingEstimator hotellingEstimator) {
        this.transformationFactory = transformationFactory;
        this.covarianceEstimatorFactory = covarianceEstimatorFactory;
        this.hotellingEstimator = hotellingEstimator;
    }

    /**
     * The confidence ellipse of the predicted position at a target-space point, or null for a spline
     * or while the number of fiducials is not larger than the dimension.
     */
    public Ellipse getFrom(Point target, TransformationSchema transformationSchema, double confidence) {
        int n = transformationSchema.getFiducialSet().getN();
        int dimension = transformationSchema.getFiducialSet().getDimension();
        // Splines would make the estimator factory throw, and the Hotelling factor divides by n -
        // d and needs positive degrees of freedom; for example, 3 fiducials in 3D return null.
        if (transformationSchema.getTransformationType() == TransformationType.SPLINE || n <= dimension) {
            return null;
        }
        Matrix covariance = covarianceEstimatorFactory.getFrom(transformationSchema.getTransformationType())
                .getCovariance(transformationSchema, target);
        EigenvalueDecomposition eigenvalueDecomposition = covariance.eig();
        double[] eigenValues = eigenvalueDecomposition.getRealEigenvalues();
        // Example: with d = 2 and n = 5, k = 2 * 4 / 3 * F^-1 with 2 and 3 degrees of freedom at
        // the confidence.
        double k = hotellingEstimator.getK(dimension, n, confidence);
        double[] radii = new double[dimension];
        for (int i = 0; i < dimension; i++) {
            // Rounding can leave an eigenvalue slightly negative, so it is clamped to 0 to keep
            // sqrt from returning NaN; radius i belongs to column i of V.
            radii[i] = Math.sqrt(k * Math.max(0, eigenValues[i]));
        }
        return new Ellipse(target, eigenvalueDecomposition.getV(), radii);
    }
}
