/*
 * Supplies RealMatrixFactory objects, which have no dependencies, so one shared factory serves all
 * create() calls and each get() or newInstance call constructs a new instance.
 */
package plugins.perrine.ec_clem.ec_clem.matrix;

import dagger.internal.Factory;

public final class RealMatrixFactory_Factory implements Factory<RealMatrixFactory> {
  private static final RealMatrixFactory_Factory INSTANCE = new RealMatrixFactory_Factory();

  @Override
  public RealMatrixFactory get() {
    return new RealMatrixFactory();
  }

  public static RealMatrixFactory_Factory create() {
    return INSTANCE;
  }

  public static RealMatrixFactory newInstance() {
    return new RealMatrixFactory();
  }
}
