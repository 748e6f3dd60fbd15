/*
 * Builds ErrorInPositionOverlay objects for Dagger by pulling a FiducialSetFactory from the stored
 * Provider on every get call, so whether overlays share one FiducialSetFactory depends on how that
 * provider is scoped.
 */
package plugins.perrine.ec_clem.ec_clem.ui.overlay;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSetFactory;

public final class ErrorInPositionOverlay_Factory
    implements Factory<ErrorInPositionOverlay> {
  private final Provider<FiducialSetFactory> fiducialSetFactoryProvider;

  public ErrorInPositionOverlay_Factory(
      Provider<FiducialSetFactory> fiducialSetFactoryProvider) {
    this.fiducialSetFactoryProvider = fiducialSetFactoryProvider;
  }

  @Override
  public ErrorInPositionOverlay get() {
    return new ErrorInPositionOverlay(fiducialSetFactoryProvider.get());
  }

  public static ErrorInPositionOverlay_Factory create(
      Provider<FiducialSetFactory> fiducialSetFactoryProvider) {
    return new ErrorInPositionOverlay_Factory(fiducialSetFactoryProvider);
  }

  /**
   * Skips the provider and builds the overlay directly from a FiducialSetFactory the caller
   * already holds.
   */
  public static ErrorInPositionOverlay newInstance(
      FiducialSetFactory fiducialSetFactory) {
    return new ErrorInPositionOverlay(fiducialSetFactory);
  }
}
