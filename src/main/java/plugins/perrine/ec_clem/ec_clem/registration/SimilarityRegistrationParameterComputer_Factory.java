/*
 * Supplies SimilarityRegistrationParameterComputer instances. The single MatrixUtil dependency is
 * kept behind a provider, so nothing is built until get() is called, and each call constructs a
 * new computer.
 */
package plugins.perrine.ec_clem.ec_clem.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;

public final class SimilarityRegistrationParameterComputer_Factory
    implements Factory<SimilarityRegistrationParameterComputer> {
  private final Provider<MatrixUtil> matrixUtilProvider;

  public SimilarityRegistrationParameterComputer_Factory(Provider<MatrixUtil> matrixUtilProvider) {
    this.matrixUtilProvider = matrixUtilProvider;
  }

  @Override
  public SimilarityRegistrationParameterComputer get() {
    return new SimilarityRegistrationParameterComputer(matrixUtilProvider.get());
  }

  public static SimilarityRegistrationParameterComputer_Factory create(
      Provider<MatrixUtil> matrixUtilProvider) {
    // Returns a new factory on each call, unlike the dependency-free factories that share one
    // INSTANCE.
    return new SimilarityRegistrationParameterComputer_Factory(matrixUtilProvider);
  }

  public static SimilarityRegistrationParameterComputer newInstance(MatrixUtil matrixUtil) {
    return new SimilarityRegistrationParameterComputer(matrixUtil);
  }
}
