/*
 * Builds CovarianceMatrixComputer objects for Dagger injection, pulling a RealMatrixFactory and a
 * MatrixFactory from two providers each time one is requested. Static helpers either wrap
 * providers into a factory or build an instance from objects the caller already holds.
 */
package plugins.perrine.ec_clem.ec_clem.error;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixFactory;
import plugins.perrine.ec_clem.ec_clem.matrix.RealMatrixFactory;

public final class CovarianceMatrixComputer_Factory implements Factory<CovarianceMatrixComputer> {
  private final Provider<RealMatrixFactory> realMatrixFactoryProvider;

  private final Provider<MatrixFactory> matrixFactoryProvider;

  public CovarianceMatrixComputer_Factory(Provider<RealMatrixFactory> realMatrixFactoryProvider,
      Provider<MatrixFactory> matrixFactoryProvider) {
    this.realMatrixFactoryProvider = realMatrixFactoryProvider;
    this.matrixFactoryProvider = matrixFactoryProvider;
  }

  @Override
  public CovarianceMatrixComputer get() {
    // Both providers are queried on every call, so each result is a new CovarianceMatrixComputer;
    // whether its two factories are shared depends on how the providers are bound.
    return new CovarianceMatrixComputer(realMatrixFactoryProvider.get(), matrixFactoryProvider.get());
  }

  public static CovarianceMatrixComputer_Factory create(
      Provider<RealMatrixFactory> realMatrixFactoryProvider,
      Provider<MatrixFactory> matrixFactoryProvider) {
    return new CovarianceMatrixComputer_Factory(realMatrixFactoryProvider, matrixFactoryProvider);
  }

  public static CovarianceMatrixComputer newInstance(RealMatrixFactory realMatrixFactory,
      MatrixFactory matrixFactory) {
    return new CovarianceMatrixComputer(realMatrixFactory, matrixFactory);
  }
}
