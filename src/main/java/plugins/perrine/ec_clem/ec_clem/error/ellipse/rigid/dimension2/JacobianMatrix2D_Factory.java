/*
 * Dagger factory for JacobianMatrix2D: get asks the stored provider for a RotationParameters2D and
 * passes it to the constructor, create wraps a provider, and newInstance builds from an instance
 * already in hand.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JacobianMatrix2D_Factory implements Factory<JacobianMatrix2D> {
  private final Provider<RotationParameters2D> rotationParameters2DProvider;

  public JacobianMatrix2D_Factory(Provider<RotationParameters2D> rotationParameters2DProvider) {
    this.rotationParameters2DProvider = rotationParameters2DProvider;
  }

  @Override
  public JacobianMatrix2D get() {
    // Each get builds a new JacobianMatrix2D, so callers do not share one object through this
    // factory.
    return newInstance(rotationParameters2DProvider.get());
  }

  public static JacobianMatrix2D_Factory create(Provider<RotationParameters2D> rotationParameters2DProvider) {
    return new JacobianMatrix2D_Factory(rotationParameters2DProvider);
  }

  public static JacobianMatrix2D newInstance(RotationParameters2D rotationParameters2D) {
    return new JacobianMatrix2D(rotationParameters2D);
  }
}
