/*
 * Supplies DatasetFactory instances to a Dagger graph by holding one provider per constructor
 * dependency and resolving all three each time get() runs. The providers are stored unresolved, so
 * building this factory creates none of the dependencies; that happens only inside get().
 * newInstance skips the providers for callers who already hold the three objects.
 */
package plugins.perrine.ec_clem.ec_clem.fiducialset.dataset;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.roi.RoiFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;

public final class DatasetFactory_Factory implements Factory<DatasetFactory> {
  private final Provider<RoiProcessor> roiProcessorProvider;

  private final Provider<RoiFactory> roiFactoryProvider;

  /**
   * Yields the RegistrationParameterFactory that DatasetFactory receives as its third constructor
   * argument.
   */
  private final Provider<RegistrationParameterFactory> transformationFactoryProvider;

  public DatasetFactory_Factory(
      Provider<RoiProcessor> roiProcessorProvider,
      Provider<RoiFactory> roiFactoryProvider,
      Provider<RegistrationParameterFactory> transformationFactoryProvider) {
    this.roiProcessorProvider = roiProcessorProvider;
    this.roiFactoryProvider = roiFactoryProvider;
    this.transformationFactoryProvider = transformationFactoryProvider;
  }

  @Override
  public DatasetFactory get() {
    // The providers are resolved in constructor order: RoiProcessor, then RoiFactory, then
    // RegistrationParameterFactory. Whether each call yields a fresh dependency object depends on
    // how each provider is scoped.
    return new DatasetFactory(
        roiProcessorProvider.get(), roiFactoryProvider.get(), transformationFactoryProvider.get());
  }

  public static DatasetFactory_Factory create(
      Provider<RoiProcessor> roiProcessorProvider,
      Provider<RoiFactory> roiFactoryProvider,
      Provider<RegistrationParameterFactory> transformationFactoryProvider) {
    return new DatasetFactory_Factory(
        roiProcessorProvider, roiFactoryProvider, transformationFactoryProvider);
  }

  public static DatasetFactory newInstance(
      RoiProcessor roiProcessor,
      RoiFactory roiFactory,
      RegistrationParameterFactory transformationFactory) {
    return new DatasetFactory(roiProcessor, roiFactory, transformationFactory);
  }
}
