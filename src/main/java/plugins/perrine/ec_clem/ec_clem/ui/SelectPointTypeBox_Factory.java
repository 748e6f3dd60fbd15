/*
 * Builds SelectPointTypeBox objects for Dagger. On each get call it takes a RoiListenerManager
 * from the stored provider and passes it to the box's constructor. newInstance does the same for a
 * caller that already holds a manager.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager;

public final class SelectPointTypeBox_Factory implements Factory<SelectPointTypeBox> {
  private final Provider<RoiListenerManager> roiListenerManagerProvider;

  public SelectPointTypeBox_Factory(Provider<RoiListenerManager> roiListenerManagerProvider) {
    this.roiListenerManagerProvider = roiListenerManagerProvider;
  }

  @Override
  public SelectPointTypeBox get() {
    // The provider is queried on every call and its result is never cached here.
    return newInstance(roiListenerManagerProvider.get());
  }

  public static SelectPointTypeBox_Factory create(
      Provider<RoiListenerManager> roiListenerManagerProvider) {
    return new SelectPointTypeBox_Factory(roiListenerManagerProvider);
  }

  public static SelectPointTypeBox newInstance(RoiListenerManager roiListenerManager) {
    return new SelectPointTypeBox(roiListenerManager);
  }
}
