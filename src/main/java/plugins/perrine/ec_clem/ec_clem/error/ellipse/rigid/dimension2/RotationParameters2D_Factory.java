/*
 * Dagger factory for RotationParameters2D, which has no dependencies. create always returns one
 * shared factory, while get and newInstance build a fresh RotationParameters2D on every call.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2;

import dagger.internal.Factory;

public final class RotationParameters2D_Factory implements Factory<RotationParameters2D> {
  @Override
  public RotationParameters2D get() {
    return newInstance();
  }

  public static RotationParameters2D_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RotationParameters2D newInstance() {
    return new RotationParameters2D();
  }

  /**
   * The holder's static field is set up only when create first touches it, and JVM class
   * initialization runs that step once.
   */
  private static final class InstanceHolder {
    private static final RotationParameters2D_Factory INSTANCE = new RotationParameters2D_Factory();
  }
}
