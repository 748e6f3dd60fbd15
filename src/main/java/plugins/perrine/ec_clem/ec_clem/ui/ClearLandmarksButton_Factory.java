/*
 * Supplies ClearLandmarksButton objects through Dagger's Factory interface. The button is built
 * with no arguments, so one static factory object serves every request.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

public final class ClearLandmarksButton_Factory implements Factory<ClearLandmarksButton> {
  private static final ClearLandmarksButton_Factory INSTANCE = new ClearLandmarksButton_Factory();

  @Override
  public ClearLandmarksButton get() {
    // Each call builds a fresh button and caches nothing.
    return new ClearLandmarksButton();
  }

  public static ClearLandmarksButton_Factory create() {
    return INSTANCE;
  }

  public static ClearLandmarksButton newInstance() {
    return new ClearLandmarksButton();
  }
}
