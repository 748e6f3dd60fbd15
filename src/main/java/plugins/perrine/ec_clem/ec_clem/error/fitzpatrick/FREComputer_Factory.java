/*
 * Supplies FREComputer objects for injection: create() returns one shared factory object, and each
 * get() or newInstance() call constructs a fresh FREComputer.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import dagger.internal.Factory;

public final class FREComputer_Factory implements Factory<FREComputer> {
  private static final FREComputer_Factory INSTANCE = new FREComputer_Factory();

  @Override
  public FREComputer get() {
    return new FREComputer();
  }

  public static FREComputer_Factory create() {
    return INSTANCE;
  }

  public static FREComputer newInstance() {
    return new FREComputer();
  }
}
