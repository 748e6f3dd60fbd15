/*
 * Builds ShowPredictedErrorOverlaysCheckbox objects for Dagger by fetching a RoiUpdater from the
 * stored provider on each get call and passing it to the checkbox constructor. It mirrors the
 * measured error checkbox factory, with the same single dependency type.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;

public final class ShowPredictedErrorOverlaysCheckbox_Factory implements Factory<ShowPredictedErrorOverlaysCheckbox> {
  private final Provider<RoiUpdater> roiUpdaterProvider;

  public ShowPredictedErrorOverlaysCheckbox_Factory(Provider<RoiUpdater> roiUpdaterProvider) {
    this.roiUpdaterProvider = roiUpdaterProvider;
  }

  @Override
  public ShowPredictedErrorOverlaysCheckbox get() {
    // No instance is kept, so every call yields a new checkbox.
    return newInstance(roiUpdaterProvider.get());
  }

  public static ShowPredictedErrorOverlaysCheckbox_Factory create(
      Provider<RoiUpdater> roiUpdaterProvider) {
    return new ShowPredictedErrorOverlaysCheckbox_Factory(roiUpdaterProvider);
  }

  public static ShowPredictedErrorOverlaysCheckbox newInstance(RoiUpdater roiUpdater) {
    return new ShowPredictedErrorOverlaysCheckbox(roiUpdater);
  }
}
