/*
 * Assembles InverseFisherInformationMatrixEstimatorFactory objects from a 2D and a 3D inverse
 * Fisher information matrix estimator, each drawn from its own provider. The 2D estimator goes
 * first and the 3D one second, the same order as the factory's constructor. get() resolves both
 * providers on every call, create() wraps the providers, and newInstance() uses ready objects.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.InverseFisherInformationMatrix2DEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.InverseFisherInformationMatrix3DEstimator;

public final class InverseFisherInformationMatrixEstimatorFactory_Factory implements Factory<InverseFisherInformationMatrixEstimatorFactory> {
  /**
   * Provider of the 2D estimator, passed first to the constructor.
   */
  private final Provider<InverseFisherInformationMatrix2DEstimator> inverseFisherInformationMatrix2DEstimatorProvider;

  /**
   * Provider of the 3D estimator, passed second.
   */
  private final Provider<InverseFisherInformationMatrix3DEstimator> inverseFisherInformationMatrix3DEstimatorProvider;

  public InverseFisherInformationMatrixEstimatorFactory_Factory(
      Provider<InverseFisherInformationMatrix2DEstimator> inverseFisherInformationMatrix2DEstimatorProvider,
      Provider<InverseFisherInformationMatrix3DEstimator> inverseFisherInformationMatrix3DEstimatorProvider) {
    this.inverseFisherInformationMatrix2DEstimatorProvider = inverseFisherInformationMatrix2DEstimatorProvider;
    this.inverseFisherInformationMatrix3DEstimatorProvider = inverseFisherInformationMatrix3DEstimatorProvider;
  }

  @Override
  public InverseFisherInformationMatrixEstimatorFactory get() {
    // A new InverseFisherInformationMatrixEstimatorFactory is constructed per call; if either
    // provider throws, the exception propagates and nothing is built.
    return new InverseFisherInformationMatrixEstimatorFactory(inverseFisherInformationMatrix2DEstimatorProvider.get(), inverseFisherInformationMatrix3DEstimatorProvider.get());
  }

  public static InverseFisherInformationMatrixEstimatorFactory_Factory create(
      Provider<InverseFisherInformationMatrix2DEstimator> inverseFisherInformationMatrix2DEstimatorProvider,
      Provider<InverseFisherInformationMatrix3DEstimator> inverseFisherInformationMatrix3DEstimatorProvider) {
    return new InverseFisherInformationMatrixEstimatorFactory_Factory(inverseFisherInformationMatrix2DEstimatorProvider, inverseFisherInformationMatrix3DEstimatorProvider);
  }

  public static InverseFisherInformationMatrixEstimatorFactory newInstance(
      InverseFisherInformationMatrix2DEstimator inverseFisherInformationMatrix2DEstimator,
      InverseFisherInformationMatrix3DEstimator inverseFisherInformationMatrix3DEstimator) {
    // Builds the factory directly from both estimators with no provider lookup.
    return new InverseFisherInformationMatrixEstimatorFactory(inverseFisherInformationMatrix2DEstimator, inverseFisherInformationMatrix3DEstimator);
  }
}
