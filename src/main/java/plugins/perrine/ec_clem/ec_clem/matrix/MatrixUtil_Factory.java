/*
 * Supplies MatrixUtil objects: get() builds a new one on each call, and create() hands out the
 * single shared stateless factory.
 */
package plugins.perrine.ec_clem.ec_clem.matrix;

import dagger.internal.Factory;

public final class MatrixUtil_Factory implements Factory<MatrixUtil> {
  private static final MatrixUtil_Factory INSTANCE = new MatrixUtil_Factory();

  @Override
  public MatrixUtil get() {
    return new MatrixUtil();
  }

  public static MatrixUtil_Factory create() {
    return INSTANCE;
  }

  public static MatrixUtil newInstance() {
    return new MatrixUtil();
  }
}
