/*
 * Supplies DatasetToCsvFileWriter objects. get builds one with the no-argument constructor, then
 * sets its formatter through the members injector, so every writer it returns has its formatter
 * set.
 */
package plugins.perrine.ec_clem.ec_clem.storage.dataset;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatasetToCsvFileWriter_Factory implements Factory<DatasetToCsvFileWriter> {
  private final Provider<DatasetToCsvFormatter> datasetToCsvFormatterProvider;

  public DatasetToCsvFileWriter_Factory(
      Provider<DatasetToCsvFormatter> datasetToCsvFormatterProvider) {
    this.datasetToCsvFormatterProvider = datasetToCsvFormatterProvider;
  }

  @Override
  public DatasetToCsvFileWriter get() {
    DatasetToCsvFileWriter instance = newInstance();
    // Injection happens after construction because the writer takes its formatter by setter.
    // Skipping this step leaves the field null, and save would then throw a NullPointerException.
    DatasetToCsvFileWriter_MembersInjector.injectSetDatasetToCsvFormatter(instance, datasetToCsvFormatterProvider.get());
    return instance;
  }

  public static DatasetToCsvFileWriter_Factory create(
      Provider<DatasetToCsvFormatter> datasetToCsvFormatterProvider) {
    return new DatasetToCsvFileWriter_Factory(datasetToCsvFormatterProvider);
  }

  public static DatasetToCsvFileWriter newInstance() {
    return new DatasetToCsvFileWriter();
  }
}
