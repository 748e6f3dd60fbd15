/*
 * Supplies FLEComputer objects for injection: create() returns one shared factory object, while
 * get() and newInstance() each build a new FLEComputer, which holds no fields.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import dagger.internal.Factory;

public final class FLEComputer_Factory implements Factory<FLEComputer> {
  private static final FLEComputer_Factory INSTANCE = new FLEComputer_Factory();

  @Override
  public FLEComputer get() {
    return new FLEComputer();
  }

  public static FLEComputer_Factory create() {
    return INSTANCE;
  }

  public static FLEComputer newInstance() {
    return new FLEComputer();
  }
}
