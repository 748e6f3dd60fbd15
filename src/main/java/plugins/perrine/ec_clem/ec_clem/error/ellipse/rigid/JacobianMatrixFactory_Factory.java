/*
 * Creates JacobianMatrixFactory objects from a JacobianMatrix2D and a JacobianMatrix3D supplied by
 * two providers. get() resolves both providers on each call and constructs a new factory with the
 * 2D Jacobian first and the 3D one second. create() wraps providers, and newInstance() builds from
 * objects already at hand.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.JacobianMatrix2D;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.JacobianMatrix3D;

public final class JacobianMatrixFactory_Factory implements Factory<JacobianMatrixFactory> {
  private final Provider<JacobianMatrix2D> jacobianMatrix2DProvider;

  private final Provider<JacobianMatrix3D> jacobianMatrix3DProvider;

  public JacobianMatrixFactory_Factory(Provider<JacobianMatrix2D> jacobianMatrix2DProvider,
      Provider<JacobianMatrix3D> jacobianMatrix3DProvider) {
    this.jacobianMatrix2DProvider = jacobianMatrix2DProvider;
    this.jacobianMatrix3DProvider = jacobianMatrix3DProvider;
  }

  @Override
  public JacobianMatrixFactory get() {
    // Both providers are resolved on every call, so a failure in either aborts construction of the
    // factory.
    return new JacobianMatrixFactory(jacobianMatrix2DProvider.get(), jacobianMatrix3DProvider.get());
  }

  public static JacobianMatrixFactory_Factory create(
      Provider<JacobianMatrix2D> jacobianMatrix2DProvider,
      Provider<JacobianMatrix3D> jacobianMatrix3DProvider) {
    return new JacobianMatrixFactory_Factory(jacobianMatrix2DProvider, jacobianMatrix3DProvider);
  }

  public static JacobianMatrixFactory newInstance(JacobianMatrix2D jacobianMatrix2D,
      JacobianMatrix3D jacobianMatrix3D) {
    return new JacobianMatrixFactory(jacobianMatrix2D, jacobianMatrix3D);
  }
}
