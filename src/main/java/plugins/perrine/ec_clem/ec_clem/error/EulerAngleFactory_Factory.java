/*
 * Produces EulerAngleFactory objects, which need no dependencies, so one shared factory instance
 * serves every caller while each get() still constructs a fresh EulerAngleFactory.
 */
package plugins.perrine.ec_clem.ec_clem.error;

import dagger.internal.Factory;

public final class EulerAngleFactory_Factory implements Factory<EulerAngleFactory> {
  private static final EulerAngleFactory_Factory INSTANCE = new EulerAngleFactory_Factory();

  @Override
  public EulerAngleFactory get() {
    return new EulerAngleFactory();
  }

  public static EulerAngleFactory_Factory create() {
    return INSTANCE;
  }

  public static EulerAngleFactory newInstance() {
    return new EulerAngleFactory();
  }
}
