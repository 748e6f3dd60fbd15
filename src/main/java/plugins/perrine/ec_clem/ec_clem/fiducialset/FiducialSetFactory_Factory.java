/*
 * Supplies FiducialSetFactory instances to a Dagger graph: get() asks the stored DatasetFactory
 * provider for a value on every call and passes it to the constructor. create builds a factory
 * around a provider, and newInstance builds the object directly from a DatasetFactory the caller
 * already has.
 */
package plugins.perrine.ec_clem.ec_clem.fiducialset;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;

public final class FiducialSetFactory_Factory implements Factory<FiducialSetFactory> {
  private final Provider<DatasetFactory> datasetFactoryProvider;

  public FiducialSetFactory_Factory(Provider<DatasetFactory> datasetFactoryProvider) {
    this.datasetFactoryProvider = datasetFactoryProvider;
  }

  @Override
  public FiducialSetFactory get() {
    return new FiducialSetFactory(datasetFactoryProvider.get());
  }

  public static FiducialSetFactory_Factory create(
      Provider<DatasetFactory> datasetFactoryProvider) {
    return new FiducialSetFactory_Factory(datasetFactoryProvider);
  }

  public static FiducialSetFactory newInstance(DatasetFactory datasetFactory) {
    return new FiducialSetFactory(datasetFactory);
  }
}
