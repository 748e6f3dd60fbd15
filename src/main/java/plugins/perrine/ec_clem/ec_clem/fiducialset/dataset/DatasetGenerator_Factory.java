/*
 * Supplies DatasetGenerator objects, which take no dependencies, so get() and newInstance both
 * call the no-argument constructor.
 */
package plugins.perrine.ec_clem.ec_clem.fiducialset.dataset;

import dagger.internal.Factory;

public final class DatasetGenerator_Factory implements Factory<DatasetGenerator> {
  /**
   * The factory keeps no state, so create() always returns this one shared object.
   */
  private static final DatasetGenerator_Factory INSTANCE = new DatasetGenerator_Factory();

  @Override
  public DatasetGenerator get() {
    return new DatasetGenerator();
  }

  public static DatasetGenerator_Factory create() {
    return INSTANCE;
  }

  public static DatasetGenerator newInstance() {
    return new DatasetGenerator();
  }
}
