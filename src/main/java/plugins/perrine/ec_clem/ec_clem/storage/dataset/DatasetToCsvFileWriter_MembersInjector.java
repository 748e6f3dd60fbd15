/*
 * Fills in the formatter of an existing DatasetToCsvFileWriter. injectMembers takes a formatter
 * from the provider and hands it to the writer's setter. The static injectSetDatasetToCsvFormatter
 * lets the factory do the same step with a formatter it already holds.
 */
package plugins.perrine.ec_clem.ec_clem.storage.dataset;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatasetToCsvFileWriter_MembersInjector implements MembersInjector<DatasetToCsvFileWriter> {
  private final Provider<DatasetToCsvFormatter> datasetToCsvFormatterProvider;

  public DatasetToCsvFileWriter_MembersInjector(
      Provider<DatasetToCsvFormatter> datasetToCsvFormatterProvider) {
    this.datasetToCsvFormatterProvider = datasetToCsvFormatterProvider;
  }

  public static MembersInjector<DatasetToCsvFileWriter> create(
      Provider<DatasetToCsvFormatter> datasetToCsvFormatterProvider) {
    return new DatasetToCsvFileWriter_MembersInjector(datasetToCsvFormatterProvider);
  }

  // Calls the provider anew on each injection, so each writer gets whatever instance that provider
  // yields.
  @Override
  public void injectMembers(DatasetToCsvFileWriter instance) {
    injectSetDatasetToCsvFormatter(instance, datasetToCsvFormatterProvider.get());
  }

  public static void injectSetDatasetToCsvFormatter(DatasetToCsvFileWriter instance,
      DatasetToCsvFormatter datasetToCsvFormatter) {
    instance.setDatasetToCsvFormatter(datasetToCsvFormatter);
  }
}
