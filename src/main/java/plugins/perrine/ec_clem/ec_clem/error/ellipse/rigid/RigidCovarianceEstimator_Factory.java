/*
 * Supplies RigidCovarianceEstimator objects, wiring in a RegistrationParameterFactory, an
 * InverseFisherInformationMatrixEstimatorFactory and a JacobianMatrixFactory from three providers.
 * The last two types are the ones produced by
 * InverseFisherInformationMatrixEstimatorFactory_Factory and JacobianMatrixFactory_Factory. get()
 * builds a new estimator per call, while create() and newInstance() give provider-based and direct
 * construction.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;

public final class RigidCovarianceEstimator_Factory implements Factory<RigidCovarianceEstimator> {
  /**
   * Supplies the RegistrationParameterFactory passed first to the RigidCovarianceEstimator
   * constructor.
   */
  private final Provider<RegistrationParameterFactory> transformationFactoryProvider;

  private final Provider<InverseFisherInformationMatrixEstimatorFactory> inverseFisherInformationMatrixEstimatorFactoryProvider;

  private final Provider<JacobianMatrixFactory> jacobianMatrixFactoryProvider;

  public RigidCovarianceEstimator_Factory(
      Provider<RegistrationParameterFactory> transformationFactoryProvider,
      Provider<InverseFisherInformationMatrixEstimatorFactory> inverseFisherInformationMatrixEstimatorFactoryProvider,
      Provider<JacobianMatrixFactory> jacobianMatrixFactoryProvider) {
    this.transformationFactoryProvider = transformationFactoryProvider;
    this.inverseFisherInformationMatrixEstimatorFactoryProvider = inverseFisherInformationMatrixEstimatorFactoryProvider;
    this.jacobianMatrixFactoryProvider = jacobianMatrixFactoryProvider;
  }

  @Override
  public RigidCovarianceEstimator get() {
    // Providers are read left to right in constructor order on each call; any exception from one
    // stops construction and propagates to the caller.
    return new RigidCovarianceEstimator(transformationFactoryProvider.get(), inverseFisherInformationMatrixEstimatorFactoryProvider.get(), jacobianMatrixFactoryProvider.get());
  }

  public static RigidCovarianceEstimator_Factory create(
      Provider<RegistrationParameterFactory> transformationFactoryProvider,
      Provider<InverseFisherInformationMatrixEstimatorFactory> inverseFisherInformationMatrixEstimatorFactoryProvider,
      Provider<JacobianMatrixFactory> jacobianMatrixFactoryProvider) {
    return new RigidCovarianceEstimator_Factory(transformationFactoryProvider, inverseFisherInformationMatrixEstimatorFactoryProvider, jacobianMatrixFactoryProvider);
  }

  public static RigidCovarianceEstimator newInstance(
      RegistrationParameterFactory transformationFactory,
      InverseFisherInformationMatrixEstimatorFactory inverseFisherInformationMatrixEstimatorFactory,
      JacobianMatrixFactory jacobianMatrixFactory) {
    // Skips provider lookup entirely, taking the three dependencies as given.
    return new RigidCovarianceEstimator(transformationFactory, inverseFisherInformationMatrixEstimatorFactory, jacobianMatrixFactory);
  }
}
