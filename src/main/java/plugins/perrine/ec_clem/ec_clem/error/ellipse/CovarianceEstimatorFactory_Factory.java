/*
 * Supplies CovarianceEstimatorFactory objects, each built from an AffineCovarianceEstimator and a
 * RigidCovarianceEstimator taken from two providers. The affine estimator is always passed first
 * and the rigid one second, matching the constructor's parameter order. get() builds a new factory
 * per call, while create() and newInstance() cover provider-based and direct construction.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.affine.AffineCovarianceEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.RigidCovarianceEstimator;

public final class CovarianceEstimatorFactory_Factory implements Factory<CovarianceEstimatorFactory> {
  private final Provider<AffineCovarianceEstimator> affineCovarianceEstimatorProvider;

  private final Provider<RigidCovarianceEstimator> rigidCovarianceEstimatorProvider;

  public CovarianceEstimatorFactory_Factory(
      Provider<AffineCovarianceEstimator> affineCovarianceEstimatorProvider,
      Provider<RigidCovarianceEstimator> rigidCovarianceEstimatorProvider) {
    this.affineCovarianceEstimatorProvider = affineCovarianceEstimatorProvider;
    this.rigidCovarianceEstimatorProvider = rigidCovarianceEstimatorProvider;
  }

  @Override
  public CovarianceEstimatorFactory get() {
    // Both estimator providers are called on every request, so a failure in either stops
    // construction of the CovarianceEstimatorFactory.
    return new CovarianceEstimatorFactory(affineCovarianceEstimatorProvider.get(), rigidCovarianceEstimatorProvider.get());
  }

  public static CovarianceEstimatorFactory_Factory create(
      Provider<AffineCovarianceEstimator> affineCovarianceEstimatorProvider,
      Provider<RigidCovarianceEstimator> rigidCovarianceEstimatorProvider) {
    return new CovarianceEstimatorFactory_Factory(affineCovarianceEstimatorProvider, rigidCovarianceEstimatorProvider);
  }

  public static CovarianceEstimatorFactory newInstance(
      AffineCovarianceEstimator affineCovarianceEstimator,
      RigidCovarianceEstimator rigidCovarianceEstimator) {
    // Takes both estimators ready-made, so no provider lookup happens.
    return new CovarianceEstimatorFactory(affineCovarianceEstimator, rigidCovarianceEstimator);
  }
}
