/*
 * Builds ShowPointsButton objects for Dagger, giving each one the ProgressBarManager returned by
 * the stored provider at get time. newInstance skips the provider for callers that already hold a
 * manager.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPointsButton_Factory implements Factory<ShowPointsButton> {
  private final Provider<ProgressBarManager> progressBarManagerProvider;

  public ShowPointsButton_Factory(Provider<ProgressBarManager> progressBarManagerProvider) {
    this.progressBarManagerProvider = progressBarManagerProvider;
  }

  @Override
  public ShowPointsButton get() {
    // Whether buttons share one manager depends on what the provider returns.
    return newInstance(progressBarManagerProvider.get());
  }

  public static ShowPointsButton_Factory create(
      Provider<ProgressBarManager> progressBarManagerProvider) {
    return new ShowPointsButton_Factory(progressBarManagerProvider);
  }

  public static ShowPointsButton newInstance(ProgressBarManager progressBarManager) {
    return new ShowPointsButton(progressBarManager);
  }
}
