/*
 * Fills a ResetOriginalImage's DatasetFactory and RoiUpdater by calling its setters, using values
 * from two providers fixed at construction. injectMembers calls get() on each provider once per
 * call. Whether instances are shared across calls therefore depends entirely on the providers
 * supplied. The static inject methods set a single member directly from a given value, without
 * going through any provider.
 */
package plugins.perrine.ec_clem.ec_clem.workspace;

import dagger.MembersInjector;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;

public final class ResetOriginalImage_MembersInjector
    implements MembersInjector<ResetOriginalImage> {
  private final Provider<DatasetFactory> datasetFactoryProvider;
  private final Provider<RoiUpdater> roiUpdaterProvider;

  public ResetOriginalImage_MembersInjector(
      Provider<DatasetFactory> datasetFactoryProvider,
      Provider<RoiUpdater> roiUpdaterProvider) {
    this.datasetFactoryProvider = datasetFactoryProvider;
    this.roiUpdaterProvider = roiUpdaterProvider;
  }

  public static MembersInjector<ResetOriginalImage> create(
      Provider<DatasetFactory> datasetFactoryProvider,
      Provider<RoiUpdater> roiUpdaterProvider) {
    return new ResetOriginalImage_MembersInjector(datasetFactoryProvider, roiUpdaterProvider);
  }

  /**
   * The DatasetFactory is set before the RoiUpdater, and each provider is asked for a value on
   * every call.
   */
  @Override
  public void injectMembers(ResetOriginalImage instance) {
    injectSetDatasetFactory(instance, datasetFactoryProvider.get());
    injectSetRoiUpdater(instance, roiUpdaterProvider.get());
  }

  /**
   * Passes the value straight to the setter, so a null argument is forwarded unchanged.
   */
  public static void injectSetDatasetFactory(
      ResetOriginalImage instance, DatasetFactory datasetFactory) {
    instance.setDatasetFactory(datasetFactory);
  }

  public static void injectSetRoiUpdater(ResetOriginalImage instance, RoiUpdater roiUpdater) {
    instance.setRoiUpdater(roiUpdater);
  }
}
