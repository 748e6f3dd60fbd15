/*
 * Supplies ErrorComputer objects through Dagger's Factory interface. Each get() pulls a
 * RegistrationParameterFactory, a MatrixUtil, a CovarianceMatrixComputer and an EulerAngleFactory
 * from its providers and passes them to the constructor in that order. The four providers are held
 * for the factory's lifetime and are only read when an instance is requested.
 */
package plugins.perrine.ec_clem.ec_clem.error;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;

public final class ErrorComputer_Factory implements Factory<ErrorComputer> {
  /**
   * Supplies the RegistrationParameterFactory passed as the first constructor argument.
   */
  private final Provider<RegistrationParameterFactory> transformationFactoryProvider;

  private final Provider<MatrixUtil> matrixUtilProvider;

  private final Provider<CovarianceMatrixComputer> covarianceMatrixComputerProvider;

  private final Provider<EulerAngleFactory> eulerAngleFactoryProvider;

  public ErrorComputer_Factory(Provider<RegistrationParameterFactory> transformationFactoryProvider,
      Provider<MatrixUtil> matrixUtilProvider,
      Provider<CovarianceMatrixComputer> covarianceMatrixComputerProvider,
      Provider<EulerAngleFactory> eulerAngleFactoryProvider) {
    this.transformationFactoryProvider = transformationFactoryProvider;
    this.matrixUtilProvider = matrixUtilProvider;
    this.covarianceMatrixComputerProvider = covarianceMatrixComputerProvider;
    this.eulerAngleFactoryProvider = eulerAngleFactoryProvider;
  }

  @Override
  public ErrorComputer get() {
    // Calls each provider once per request, so every ErrorComputer is newly constructed even if
    // the providers return shared dependencies.
    return new ErrorComputer(transformationFactoryProvider.get(), matrixUtilProvider.get(), covarianceMatrixComputerProvider.get(), eulerAngleFactoryProvider.get());
  }

  public static ErrorComputer_Factory create(
      Provider<RegistrationParameterFactory> transformationFactoryProvider,
      Provider<MatrixUtil> matrixUtilProvider,
      Provider<CovarianceMatrixComputer> covarianceMatrixComputerProvider,
      Provider<EulerAngleFactory> eulerAngleFactoryProvider) {
    return new ErrorComputer_Factory(transformationFactoryProvider, matrixUtilProvider, covarianceMatrixComputerProvider, eulerAngleFactoryProvider);
  }

  /**
   * Builds an ErrorComputer directly from already resolved objects without going through any
   * provider, for callers that hold the dependencies themselves.
   */
  public static ErrorComputer newInstance(RegistrationParameterFactory transformationFactory,
      MatrixUtil matrixUtil, CovarianceMatrixComputer covarianceMatrixComputer,
      EulerAngleFactory eulerAngleFactory) {
    return new ErrorComputer(transformationFactory, matrixUtil, covarianceMatrixComputer, eulerAngleFactory);
  }
}
