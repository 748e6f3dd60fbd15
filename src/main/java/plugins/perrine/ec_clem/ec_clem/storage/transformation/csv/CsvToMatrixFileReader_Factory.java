/*
 * Supplies CsvToMatrixFileReader objects, which need no dependencies. create always returns the
 * one shared factory, and get makes a fresh reader on each call.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation.csv;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.CsvToMatrixFileReader}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CsvToMatrixFileReader_Factory implements Factory<CsvToMatrixFileReader> {
  // Has no fields, so one factory can be shared by all callers.
  private static final CsvToMatrixFileReader_Factory INSTANCE = new CsvToMatrixFileReader_Factory();

  @Override
  public CsvToMatrixFileReader get() {
    return newInstance();
  }

  public static CsvToMatrixFileReader_Factory create() {
    return INSTANCE;
  }

  public static CsvToMatrixFileReader newInstance() {
    return new CsvToMatrixFileReader();
  }
}
