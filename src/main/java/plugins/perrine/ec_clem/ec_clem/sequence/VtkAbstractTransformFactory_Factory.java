/*
 * Builds VtkAbstractTransformFactory objects for Dagger by passing a MatrixUtil from a provider
 * into the constructor. Unlike the argument-free factories, it keeps no shared instance of itself,
 * and create wraps the given provider in a new factory.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VtkAbstractTransformFactory_Factory implements Factory<VtkAbstractTransformFactory> {
  private final Provider<MatrixUtil> matrixUtilProvider;

  public VtkAbstractTransformFactory_Factory(Provider<MatrixUtil> matrixUtilProvider) {
    this.matrixUtilProvider = matrixUtilProvider;
  }

  @Override
  public VtkAbstractTransformFactory get() {
    // Asks the provider for a MatrixUtil on every call, so each new transform factory gets
    // whatever that provider yields.
    return newInstance(matrixUtilProvider.get());
  }

  public static VtkAbstractTransformFactory_Factory create(
      Provider<MatrixUtil> matrixUtilProvider) {
    return new VtkAbstractTransformFactory_Factory(matrixUtilProvider);
  }

  public static VtkAbstractTransformFactory newInstance(MatrixUtil matrixUtil) {
    return new VtkAbstractTransformFactory(matrixUtil);
  }
}
