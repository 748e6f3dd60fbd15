/*
 * Supplies RigidRegistrationParameterComputer instances built on MatrixUtil, in the same shape as
 * the affine and similarity factories. get() resolves the provider on each call, create wraps a
 * provider, and newInstance takes a ready MatrixUtil.
 */
package plugins.perrine.ec_clem.ec_clem.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;

public final class RigidRegistrationParameterComputer_Factory
    implements Factory<RigidRegistrationParameterComputer> {
  private final Provider<MatrixUtil> matrixUtilProvider;

  public RigidRegistrationParameterComputer_Factory(Provider<MatrixUtil> matrixUtilProvider) {
    this.matrixUtilProvider = matrixUtilProvider;
  }

  @Override
  public RigidRegistrationParameterComputer get() {
    // Builds a new computer on each call; whether computers share one MatrixUtil depends on the
    // provider's scope.
    return new RigidRegistrationParameterComputer(matrixUtilProvider.get());
  }

  public static RigidRegistrationParameterComputer_Factory create(
      Provider<MatrixUtil> matrixUtilProvider) {
    return new RigidRegistrationParameterComputer_Factory(matrixUtilProvider);
  }

  public static RigidRegistrationParameterComputer newInstance(MatrixUtil matrixUtil) {
    return new RigidRegistrationParameterComputer(matrixUtil);
  }
}
