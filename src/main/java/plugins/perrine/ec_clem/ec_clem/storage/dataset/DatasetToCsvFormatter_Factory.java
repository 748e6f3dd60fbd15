/*
 * Supplies DatasetToCsvFormatter objects, which have no dependencies. create returns one shared
 * factory instance, while get builds a new formatter on every call.
 */
package plugins.perrine.ec_clem.ec_clem.storage.dataset;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link plugins.perrine.ec_clem.ec_clem.storage.dataset.DatasetToCsvFormatter}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatasetToCsvFormatter_Factory implements Factory<DatasetToCsvFormatter> {
  // Holds no fields, so a single instance serves every caller.
  private static final DatasetToCsvFormatter_Factory INSTANCE = new DatasetToCsvFormatter_Factory();

  @Override
  public DatasetToCsvFormatter get() {
    return newInstance();
  }

  public static DatasetToCsvFormatter_Factory create() {
    return INSTANCE;
  }

  public static DatasetToCsvFormatter newInstance() {
    return new DatasetToCsvFormatter();
  }
}
