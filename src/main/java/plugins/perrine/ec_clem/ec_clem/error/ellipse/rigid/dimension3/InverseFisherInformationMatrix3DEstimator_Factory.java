/*
 * Supplies InverseFisherInformationMatrix3DEstimator instances to Dagger by taking a MatrixUtil
 * and a RotationParameters3D from their providers and passing both to the estimator's constructor.
 * get asks both providers again on every call, so any sharing of those dependencies comes from how
 * the providers are scoped, not from this class. create wraps providers for the dependency graph,
 * and newInstance builds directly from objects the caller already has.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;

public final class InverseFisherInformationMatrix3DEstimator_Factory implements Factory<InverseFisherInformationMatrix3DEstimator> {
  private final Provider<MatrixUtil> MatrixUtilProvider;

  private final Provider<RotationParameters3D> rotationParameters3DProvider;

  public InverseFisherInformationMatrix3DEstimator_Factory(Provider<MatrixUtil> MatrixUtilProvider, Provider<RotationParameters3D> rotationParameters3DProvider) {
    this.MatrixUtilProvider = MatrixUtilProvider;
    this.rotationParameters3DProvider = rotationParameters3DProvider;
  }

  @Override
  public InverseFisherInformationMatrix3DEstimator get() {
    // Argument order matches the estimator's constructor: MatrixUtil first, then the rotation
    // parameters.
    return newInstance(MatrixUtilProvider.get(), rotationParameters3DProvider.get());
  }

  public static InverseFisherInformationMatrix3DEstimator_Factory create(Provider<MatrixUtil> MatrixUtilProvider, Provider<RotationParameters3D> rotationParameters3DProvider) {
    return new InverseFisherInformationMatrix3DEstimator_Factory(MatrixUtilProvider, rotationParameters3DProvider);
  }

  public static InverseFisherInformationMatrix3DEstimator newInstance(MatrixUtil MatrixUtil, RotationParameters3D rotationParameters3D) {
    return new InverseFisherInformationMatrix3DEstimator(MatrixUtil, rotationParameters3D);
  }
}
