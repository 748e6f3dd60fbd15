/*
 * Supplies ColorPicker objects to Dagger, and every get or newInstance call builds a new
 * ColorPicker.
 */
package plugins.perrine.ec_clem.ec_clem.roi;

import dagger.internal.Factory;

public final class ColorPicker_Factory implements Factory<ColorPicker> {
  /**
   * A single shared factory is enough because it holds no state.
   */
  private static final ColorPicker_Factory INSTANCE = new ColorPicker_Factory();

  @Override
  public ColorPicker get() {
    return newInstance();
  }

  public static ColorPicker_Factory create() {
    return INSTANCE;
  }

  public static ColorPicker newInstance() {
    return new ColorPicker();
  }
}
