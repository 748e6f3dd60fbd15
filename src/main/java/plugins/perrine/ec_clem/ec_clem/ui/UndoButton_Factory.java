/*
 * Builds UndoButton objects for Dagger from a ProgressBarManager provider: get fetches a manager
 * and forwards it to newInstance, which calls the button's one-argument constructor.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UndoButton_Factory implements Factory<UndoButton> {
  private final Provider<ProgressBarManager> progressBarManagerProvider;

  public UndoButton_Factory(Provider<ProgressBarManager> progressBarManagerProvider) {
    this.progressBarManagerProvider = progressBarManagerProvider;
  }

  @Override
  public UndoButton get() {
    return newInstance(progressBarManagerProvider.get());
  }

  public static UndoButton_Factory create(Provider<ProgressBarManager> progressBarManagerProvider) {
    // A new factory is returned each time, bound to the given provider.
    return new UndoButton_Factory(progressBarManagerProvider);
  }

  public static UndoButton newInstance(ProgressBarManager progressBarManager) {
    return new UndoButton(progressBarManager);
  }
}
