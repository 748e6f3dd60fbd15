/*
 * Dagger factory for RotationParameters3D, which has no dependencies. create always returns one
 * shared factory, while get and newInstance build a fresh RotationParameters3D on every call.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3;

import dagger.internal.Factory;

public final class RotationParameters3D_Factory implements Factory<RotationParameters3D> {
  @Override
  public RotationParameters3D get() {
    return newInstance();
  }

  public static RotationParameters3D_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RotationParameters3D newInstance() {
    return new RotationParameters3D();
  }

  /**
   * The holder's static field is set up only when create first touches it, and JVM class
   * initialization runs that step once.
   */
  private static final class InstanceHolder {
    private static final RotationParameters3D_Factory INSTANCE = new RotationParameters3D_Factory();
  }
}
