/*
 * Supplies PreprocessButton objects through Dagger's Factory interface from a single static
 * factory instance. The button's constructor takes no arguments, so the factory holds no state.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

public final class PreprocessButton_Factory implements Factory<PreprocessButton> {
  private static final PreprocessButton_Factory INSTANCE = new PreprocessButton_Factory();

  @Override
  public PreprocessButton get() {
    return new PreprocessButton();
  }

  public static PreprocessButton_Factory create() {
    return INSTANCE;
  }

  public static PreprocessButton newInstance() {
    return new PreprocessButton();
  }
}
