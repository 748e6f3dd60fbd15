/*
 * Supplies MatrixToCsvFormatter objects, which have no dependencies. get delegates to newInstance,
 * which calls the no-argument constructor, so each call yields a distinct formatter.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation.csv;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.MatrixToCsvFormatter}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatrixToCsvFormatter_Factory implements Factory<MatrixToCsvFormatter> {
  private static final MatrixToCsvFormatter_Factory INSTANCE = new MatrixToCsvFormatter_Factory();

  @Override
  public MatrixToCsvFormatter get() {
    return newInstance();
  }

  // Returns the single static factory instead of allocating a new one, since the factory keeps no
  // fields.
  public static MatrixToCsvFormatter_Factory create() {
    return INSTANCE;
  }

  public static MatrixToCsvFormatter newInstance() {
    return new MatrixToCsvFormatter();
  }
}
