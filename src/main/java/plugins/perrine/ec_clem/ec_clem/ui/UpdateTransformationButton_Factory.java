/*
 * Builds UpdateTransformationButton objects for Dagger from a ProgressBarManager provider. get
 * resolves the provider and delegates to newInstance, so both paths construct the button the same
 * way.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateTransformationButton_Factory implements Factory<UpdateTransformationButton> {
  private final Provider<ProgressBarManager> progressBarManagerProvider;

  public UpdateTransformationButton_Factory(
      Provider<ProgressBarManager> progressBarManagerProvider) {
    this.progressBarManagerProvider = progressBarManagerProvider;
  }

  @Override
  public UpdateTransformationButton get() {
    // The provider is looked up at call time, so the button receives whatever manager the provider
    // yields at that moment.
    return newInstance(progressBarManagerProvider.get());
  }

  public static UpdateTransformationButton_Factory create(
      Provider<ProgressBarManager> progressBarManagerProvider) {
    return new UpdateTransformationButton_Factory(progressBarManagerProvider);
  }

  public static UpdateTransformationButton newInstance(ProgressBarManager progressBarManager) {
    return new UpdateTransformationButton(progressBarManager);
  }
}
