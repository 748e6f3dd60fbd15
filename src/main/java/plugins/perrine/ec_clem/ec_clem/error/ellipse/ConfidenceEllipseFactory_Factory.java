/*
 * Creates ConfidenceEllipseFactory objects for Dagger by combining three providers: a
 * RegistrationParameterFactory, a CovarianceEstimatorFactory and a HotellingEstimator. get()
 * resolves all three at call time and builds a new ConfidenceEllipseFactory. create() wraps
 * providers into a factory, and newInstance() skips providers when the caller already has the
 * objects.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;

public final class ConfidenceEllipseFactory_Factory implements Factory<ConfidenceEllipseFactory> {
  /**
   * Supplies the RegistrationParameterFactory, passed first to the ConfidenceEllipseFactory
   * constructor.
   */
  private final Provider<RegistrationParameterFactory> transformationFactoryProvider;

  /**
   * Supplies the CovarianceEstimatorFactory used by the ellipse factory.
   */
  private final Provider<CovarianceEstimatorFactory> covarianceEstimatorFactoryProvider;

  private final Provider<HotellingEstimator> hotellingEstimatorProvider;

  public ConfidenceEllipseFactory_Factory(
      Provider<RegistrationParameterFactory> transformationFactoryProvider,
      Provider<CovarianceEstimatorFactory> covarianceEstimatorFactoryProvider,
      Provider<HotellingEstimator> hotellingEstimatorProvider) {
    this.transformationFactoryProvider = transformationFactoryProvider;
    this.covarianceEstimatorFactoryProvider = covarianceEstimatorFactoryProvider;
    this.hotellingEstimatorProvider = hotellingEstimatorProvider;
  }

  @Override
  public ConfidenceEllipseFactory get() {
    // Providers are read in constructor order on each call; if one throws, no
    // ConfidenceEllipseFactory is built and the exception reaches the caller.
    return new ConfidenceEllipseFactory(transformationFactoryProvider.get(), covarianceEstimatorFactoryProvider.get(), hotellingEstimatorProvider.get());
  }

  public static ConfidenceEllipseFactory_Factory create(
      Provider<RegistrationParameterFactory> transformationFactoryProvider,
      Provider<CovarianceEstimatorFactory> covarianceEstimatorFactoryProvider,
      Provider<HotellingEstimator> hotellingEstimatorProvider) {
    return new ConfidenceEllipseFactory_Factory(transformationFactoryProvider, covarianceEstimatorFactoryProvider, hotellingEstimatorProvider);
  }

  public static ConfidenceEllipseFactory newInstance(
      RegistrationParameterFactory transformationFactory,
      CovarianceEstimatorFactory covarianceEstimatorFactory, HotellingEstimator hotellingEstimator) {
    return new ConfidenceEllipseFactory(transformationFactory, covarianceEstimatorFactory, hotellingEstimator);
  }
}
