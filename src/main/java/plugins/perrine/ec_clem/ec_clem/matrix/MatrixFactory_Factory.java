/*
 * Supplies MatrixFactory objects through the no-argument constructor; with no dependencies, one
 * stateless factory is shared by every create() call.
 */
package plugins.perrine.ec_clem.ec_clem.matrix;

import dagger.internal.Factory;

public final class MatrixFactory_Factory implements Factory<MatrixFactory> {
  private static final MatrixFactory_Factory INSTANCE = new MatrixFactory_Factory();

  @Override
  public MatrixFactory get() {
    return new MatrixFactory();
  }

  public static MatrixFactory_Factory create() {
    return INSTANCE;
  }

  public static MatrixFactory newInstance() {
    return new MatrixFactory();
  }
}
