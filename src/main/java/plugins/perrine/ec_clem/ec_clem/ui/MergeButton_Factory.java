/*
 * Supplies MergeButton objects through Dagger's Factory interface from one shared, stateless
 * factory instance, since the button is constructed without arguments.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

public final class MergeButton_Factory implements Factory<MergeButton> {
  private static final MergeButton_Factory INSTANCE = new MergeButton_Factory();

  @Override
  public MergeButton get() {
    return new MergeButton();
  }

  public static MergeButton_Factory create() {
    return INSTANCE;
  }

  public static MergeButton newInstance() {
    return new MergeButton();
  }
}
