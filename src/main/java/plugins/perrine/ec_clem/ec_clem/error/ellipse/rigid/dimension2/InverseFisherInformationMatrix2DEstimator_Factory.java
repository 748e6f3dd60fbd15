/*
 * Supplies InverseFisherInformationMatrix2DEstimator instances to Dagger by taking a MatrixUtil
 * and a RotationParameters2D from their providers and passing both to the estimator's constructor.
 * get asks both providers again on every call, so any sharing of those dependencies comes from how
 * the providers are scoped, not from this class. create wraps providers for use in the dependency
 * graph, and newInstance builds directly when the caller already holds both objects.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;

public final class InverseFisherInformationMatrix2DEstimator_Factory implements Factory<InverseFisherInformationMatrix2DEstimator> {
  private final Provider<MatrixUtil> MatrixUtilProvider;

  private final Provider<RotationParameters2D> rotationParameters2DProvider;

  public InverseFisherInformationMatrix2DEstimator_Factory(Provider<MatrixUtil> MatrixUtilProvider, Provider<RotationParameters2D> rotationParameters2DProvider) {
    this.MatrixUtilProvider = MatrixUtilProvider;
    this.rotationParameters2DProvider = rotationParameters2DProvider;
  }

  @Override
  public InverseFisherInformationMatrix2DEstimator get() {
    // Argument order matches the estimator's constructor: MatrixUtil first, then the rotation
    // parameters.
    return newInstance(MatrixUtilProvider.get(), rotationParameters2DProvider.get());
  }

  public static InverseFisherInformationMatrix2DEstimator_Factory create(Provider<MatrixUtil> MatrixUtilProvider, Provider<RotationParameters2D> rotationParameters2DProvider) {
    return new InverseFisherInformationMatrix2DEstimator_Factory(MatrixUtilProvider, rotationParameters2DProvider);
  }

  public static InverseFisherInformationMatrix2DEstimator newInstance(MatrixUtil MatrixUtil, RotationParameters2D rotationParameters2D) {
    return new InverseFisherInformationMatrix2DEstimator(MatrixUtil, rotationParameters2D);
  }
}
