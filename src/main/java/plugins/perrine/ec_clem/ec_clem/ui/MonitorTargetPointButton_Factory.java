/*
 * Supplies MonitorTargetPointButton objects through Dagger's Factory interface. create always
 * returns the same static factory, while get and newInstance each construct a new button.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

public final class MonitorTargetPointButton_Factory implements Factory<MonitorTargetPointButton> {
  private static final MonitorTargetPointButton_Factory INSTANCE = new MonitorTargetPointButton_Factory();

  @Override
  public MonitorTargetPointButton get() {
    return new MonitorTargetPointButton();
  }

  public static MonitorTargetPointButton_Factory create() {
    return INSTANCE;
  }

  public static MonitorTargetPointButton newInstance() {
    return new MonitorTargetPointButton();
  }
}
