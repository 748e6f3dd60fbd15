/*
 * Creates a TREComputer from three providers. get() reads the Double provider twice and the Matrix
 * provider twice, so each pair of constructor parameters is drawn from one provider. The first
 * Double becomes n and the second expectedSquareFLE, while the two Matrix values become
 * eigenVectors and barycentre in that order. newInstance passes its five arguments straight to the
 * TREComputer constructor.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import Jama.Matrix;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TREComputer_Factory implements Factory<TREComputer> {
  private final Provider<Double> expectedSquareFLEAndNProvider;

  private final Provider<double[]> fProvider;

  private final Provider<Matrix> barycentreAndEigenVectorsProvider;

  public TREComputer_Factory(
      Provider<Double> expectedSquareFLEAndNProvider,
      Provider<double[]> fProvider,
      Provider<Matrix> barycentreAndEigenVectorsProvider) {
    this.expectedSquareFLEAndNProvider = expectedSquareFLEAndNProvider;
    this.fProvider = fProvider;
    this.barycentreAndEigenVectorsProvider = barycentreAndEigenVectorsProvider;
  }

  @Override
  public TREComputer get() {
    // Each Double from the provider is unboxed to a double here, so a null value throws
    // NullPointerException.
    return newInstance(
        expectedSquareFLEAndNProvider.get(),
        fProvider.get(),
        barycentreAndEigenVectorsProvider.get(),
        barycentreAndEigenVectorsProvider.get(),
        expectedSquareFLEAndNProvider.get());
  }

  public static TREComputer_Factory create(
      Provider<Double> expectedSquareFLEAndNProvider,
      Provider<double[]> fProvider,
      Provider<Matrix> barycentreAndEigenVectorsProvider) {
    return new TREComputer_Factory(
        expectedSquareFLEAndNProvider,
        fProvider,
        barycentreAndEigenVectorsProvider);
  }

  public static TREComputer newInstance(
      double n,
      double[] f,
      Matrix eigenVectors,
      Matrix barycentre,
      double expectedSquareFLE) {
    return new TREComputer(
        n,
        f,
        eigenVectors,
        barycentre,
        expectedSquareFLE);
  }
}
