/*
 * Supplies InertiaMatrixComputer objects for injection. create() returns the single static factory
 * held in INSTANCE, while each get() or newInstance() call constructs a separate
 * InertiaMatrixComputer.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import dagger.internal.Factory;

public final class InertiaMatrixComputer_Factory implements Factory<InertiaMatrixComputer> {
  private static final InertiaMatrixComputer_Factory INSTANCE =
      new InertiaMatrixComputer_Factory();

  @Override
  public InertiaMatrixComputer get() {
    return new InertiaMatrixComputer();
  }

  public static InertiaMatrixComputer_Factory create() {
    return INSTANCE;
  }

  public static InertiaMatrixComputer newInstance() {
    return new InertiaMatrixComputer();
  }
}
