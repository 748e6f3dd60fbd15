/*
 * Supplies RoiProcessor objects to Dagger, and every get or newInstance call builds a new
 * RoiProcessor.
 */
package plugins.perrine.ec_clem.ec_clem.roi;

import dagger.internal.Factory;

public final class RoiProcessor_Factory implements Factory<RoiProcessor> {
  /**
   * A single shared factory is enough because it holds no state.
   */
  private static final RoiProcessor_Factory INSTANCE = new RoiProcessor_Factory();

  @Override
  public RoiProcessor get() {
    return newInstance();
  }

  public static RoiProcessor_Factory create() {
    return INSTANCE;
  }

  public static RoiProcessor newInstance() {
    return new RoiProcessor();
  }
}
