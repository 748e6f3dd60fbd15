/*
 * Hands Dagger new VtkPointsFactory objects: create always returns the one shared factory, and
 * every get builds a fresh VtkPointsFactory through the no-argument constructor.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VtkPointsFactory_Factory implements Factory<VtkPointsFactory> {
  private static final VtkPointsFactory_Factory INSTANCE = new VtkPointsFactory_Factory();

  @Override
  public VtkPointsFactory get() {
    return newInstance();
  }

  public static VtkPointsFactory_Factory create() {
    return INSTANCE;
  }

  public static VtkPointsFactory newInstance() {
    return new VtkPointsFactory();
  }
}
