/*
 * Supplies VtkImageGridSourceFactory objects for Dagger. The factory itself is one stateless
 * object held in INSTANCE, and each get call constructs a new VtkImageGridSourceFactory with no
 * arguments.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VtkImageGridSourceFactory_Factory implements Factory<VtkImageGridSourceFactory> {
  private static final VtkImageGridSourceFactory_Factory INSTANCE = new VtkImageGridSourceFactory_Factory();

  @Override
  public VtkImageGridSourceFactory get() {
    return newInstance();
  }

  public static VtkImageGridSourceFactory_Factory create() {
    return INSTANCE;
  }

  public static VtkImageGridSourceFactory newInstance() {
    return new VtkImageGridSourceFactory();
  }
}
