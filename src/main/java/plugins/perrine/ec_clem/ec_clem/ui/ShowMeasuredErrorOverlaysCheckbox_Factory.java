/*
 * Builds ShowMeasuredErrorOverlaysCheckbox objects for Dagger by taking a RoiUpdater from the
 * stored provider on every get call and handing it to the checkbox constructor.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;

public final class ShowMeasuredErrorOverlaysCheckbox_Factory implements Factory<ShowMeasuredErrorOverlaysCheckbox> {
  private final Provider<RoiUpdater> roiUpdaterProvider;

  public ShowMeasuredErrorOverlaysCheckbox_Factory(Provider<RoiUpdater> roiUpdaterProvider) {
    this.roiUpdaterProvider = roiUpdaterProvider;
  }

  @Override
  public ShowMeasuredErrorOverlaysCheckbox get() {
    return newInstance(roiUpdaterProvider.get());
  }

  public static ShowMeasuredErrorOverlaysCheckbox_Factory create(
      Provider<RoiUpdater> roiUpdaterProvider) {
    // Each create call wraps the given provider in a new factory; the provider is stored as given,
    // with no null check.
    return new ShowMeasuredErrorOverlaysCheckbox_Factory(roiUpdaterProvider);
  }

  public static ShowMeasuredErrorOverlaysCheckbox newInstance(RoiUpdater roiUpdater) {
    return new ShowMeasuredErrorOverlaysCheckbox(roiUpdater);
  }
}
