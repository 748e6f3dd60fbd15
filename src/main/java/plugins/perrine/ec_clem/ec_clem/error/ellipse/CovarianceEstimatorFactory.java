/*
 * Maps a transformation type to the estimator of the covariance of a predicted position. AFFINE
 * gets the affine estimator, while RIGID and SIMILARITY share the rigid one.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.affine.AffineCovarianceEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.RigidCovarianceEstimator;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

public class CovarianceEstimatorFactory {

    private AffineCovarianceEstimator affineCovarianceEstimator;
    private RigidCovarianceEstimator rigidCovarianceEstimator;

    @Inject
    public CovarianceEstimatorFactory(AffineCovarianceEstimator affineCovarianceEstimator, RigidCovarianceEstimator rigidCovarianceEstimator) {
        this.affineCovarianceEstimator = affineCovarianceEstimator;
        this.rigidCovarianceEstimator = rigidCovarianceEstimator;
    }

    public CovarianceEstimator getFrom(TransformationType transformationType) {
        switch (transformationType) {
            case AFFINE:
                return affineCovarianceEstimator;
            case RIGID:
            case SIMILARITY:
                return rigidCovarianceEstimator;
            default:
                // Every other type, SPLINE included, throws; ConfidenceEllipseFactory returns null
                // for splines before calling here. A null type fails in the switch with a
                // NullPointerException.
                throw new IllegalArgumentException("No covariance estimator for " + transformationType);
        }
    }
}
