/*
 * Builds CsvToDatasetFileReader objects. Each get pulls a PointFactory from the stored provider
 * and passes it to the reader's constructor through newInstance. The provider is fixed when the
 * factory is created, so which PointFactory instance arrives depends on how that provider is
 * scoped.
 */
package plugins.perrine.ec_clem.ec_clem.storage.dataset;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CsvToDatasetFileReader_Factory implements Factory<CsvToDatasetFileReader> {
  private final Provider<PointFactory> pointFactoryProvider;

  public CsvToDatasetFileReader_Factory(Provider<PointFactory> pointFactoryProvider) {
    this.pointFactoryProvider = pointFactoryProvider;
  }

  @Override
  public CsvToDatasetFileReader get() {
    return newInstance(pointFactoryProvider.get());
  }

  public static CsvToDatasetFileReader_Factory create(Provider<PointFactory> pointFactoryProvider) {
    return new CsvToDatasetFileReader_Factory(pointFactoryProvider);
  }

  public static CsvToDatasetFileReader newInstance(PointFactory pointFactory) {
    return new CsvToDatasetFileReader(pointFactory);
  }
}
