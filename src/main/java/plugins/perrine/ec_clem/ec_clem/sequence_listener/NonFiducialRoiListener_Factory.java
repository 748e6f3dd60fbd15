/*
 * Builds NonFiducialRoiListener objects for Dagger by passing a RoiFactory from the provider given
 * at creation into the constructor. Each get call asks that provider again, so whether listeners
 * share a RoiFactory is decided by the provider's scoping.
 */
package plugins.perrine.ec_clem.ec_clem.sequence_listener;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.roi.RoiFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NonFiducialRoiListener_Factory implements Factory<NonFiducialRoiListener> {
  private final Provider<RoiFactory> roiFactoryProvider;

  public NonFiducialRoiListener_Factory(Provider<RoiFactory> roiFactoryProvider) {
    this.roiFactoryProvider = roiFactoryProvider;
  }

  @Override
  public NonFiducialRoiListener get() {
    return newInstance(roiFactoryProvider.get());
  }

  public static NonFiducialRoiListener_Factory create(
      Provider<RoiFactory> roiFactoryProvider) {
    return new NonFiducialRoiListener_Factory(roiFactoryProvider);
  }

  public static NonFiducialRoiListener newInstance(RoiFactory roiFactory) {
    return new NonFiducialRoiListener(roiFactory);
  }
}
