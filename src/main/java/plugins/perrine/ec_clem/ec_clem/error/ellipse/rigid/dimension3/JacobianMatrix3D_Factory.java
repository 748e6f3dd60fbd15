/*
 * Dagger factory for JacobianMatrix3D: get asks the stored provider for a RotationParameters3D and
 * passes it to the constructor, create wraps a provider, and newInstance builds from an instance
 * already in hand.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JacobianMatrix3D_Factory implements Factory<JacobianMatrix3D> {
  private final Provider<RotationParameters3D> rotationParameters3DProvider;

  public JacobianMatrix3D_Factory(Provider<RotationParameters3D> rotationParameters3DProvider) {
    this.rotationParameters3DProvider = rotationParameters3DProvider;
  }

  @Override
  public JacobianMatrix3D get() {
    // Each get builds a new JacobianMatrix3D, so callers do not share one object through this
    // factory.
    return newInstance(rotationParameters3DProvider.get());
  }

  public static JacobianMatrix3D_Factory create(Provider<RotationParameters3D> rotationParameters3DProvider) {
    return new JacobianMatrix3D_Factory(rotationParameters3DProvider);
  }

  public static JacobianMatrix3D newInstance(RotationParameters3D rotationParameters3D) {
    return new JacobianMatrix3D(rotationParameters3D);
  }
}
