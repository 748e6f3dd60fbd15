/*
 * Supplies AffineRegistrationParameterComputer instances, each built around a MatrixUtil taken
 * from the stored provider when get() runs. create wraps a provider in a new factory, and
 * newInstance takes a MatrixUtil directly.
 */
package plugins.perrine.ec_clem.ec_clem.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;

public final class AffineRegistrationParameterComputer_Factory
    implements Factory<AffineRegistrationParameterComputer> {
  /**
   * Resolved once per get() call rather than when this factory is built.
   */
  private final Provider<MatrixUtil> matrixUtilProvider;

  public AffineRegistrationParameterComputer_Factory(Provider<MatrixUtil> matrixUtilProvider) {
    this.matrixUtilProvider = matrixUtilProvider;
  }

  @Override
  public AffineRegistrationParameterComputer get() {
    return new AffineRegistrationParameterComputer(matrixUtilProvider.get());
  }

  public static AffineRegistrationParameterComputer_Factory create(
      Provider<MatrixUtil> matrixUtilProvider) {
    return new AffineRegistrationParameterComputer_Factory(matrixUtilProvider);
  }

  public static AffineRegistrationParameterComputer newInstance(MatrixUtil matrixUtil) {
    return new AffineRegistrationParameterComputer(matrixUtil);
  }
}
