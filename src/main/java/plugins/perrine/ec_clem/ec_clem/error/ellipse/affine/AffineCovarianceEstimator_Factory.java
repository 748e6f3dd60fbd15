/*
 * Builds AffineCovarianceEstimator objects from a RegistrationParameterFactory and a MatrixUtil
 * obtained through providers. get() resolves both providers at call time and passes them in that
 * order to the constructor. newInstance() does the same from objects the caller already holds.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.affine;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;

public final class AffineCovarianceEstimator_Factory implements Factory<AffineCovarianceEstimator> {
  /**
   * Supplies the RegistrationParameterFactory, the first constructor argument.
   */
  private final Provider<RegistrationParameterFactory> transformationFactoryProvider;

  private final Provider<MatrixUtil> matrixUtilProvider;

  public AffineCovarianceEstimator_Factory(
      Provider<RegistrationParameterFactory> transformationFactoryProvider,
      Provider<MatrixUtil> matrixUtilProvider) {
    this.transformationFactoryProvider = transformationFactoryProvider;
    this.matrixUtilProvider = matrixUtilProvider;
  }

  @Override
  public AffineCovarianceEstimator get() {
    // Each call yields a new AffineCovarianceEstimator; whether the RegistrationParameterFactory
    // or MatrixUtil is shared depends only on what the providers return.
    return new AffineCovarianceEstimator(transformationFactoryProvider.get(), matrixUtilProvider.get());
  }

  public static AffineCovarianceEstimator_Factory create(
      Provider<RegistrationParameterFactory> transformationFactoryProvider,
      Provider<MatrixUtil> matrixUtilProvider) {
    return new AffineCovarianceEstimator_Factory(transformationFactoryProvider, matrixUtilProvider);
  }

  public static AffineCovarianceEstimator newInstance(
      RegistrationParameterFactory transformationFactory, MatrixUtil matrixUtil) {
    return new AffineCovarianceEstimator(transformationFactory, matrixUtil);
  }
}
