/*
 * Supplies ProgressBarManager objects through Dagger's Factory interface from one static factory
 * instance. Each get or newInstance call builds a separate manager, because the factory keeps
 * none.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

public final class ProgressBarManager_Factory implements Factory<ProgressBarManager> {
  private static final ProgressBarManager_Factory INSTANCE = new ProgressBarManager_Factory();

  @Override
  public ProgressBarManager get() {
    return new ProgressBarManager();
  }

  public static ProgressBarManager_Factory create() {
    return INSTANCE;
  }

  public static ProgressBarManager newInstance() {
    return new ProgressBarManager();
  }
}
