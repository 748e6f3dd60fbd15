/*
 * Supplies TransformationToCsvFormatter objects, whose constructor needs a MatrixToCsvFormatter.
 * get obtains that dependency from the stored provider and hands it to newInstance. The writers,
 * by contrast, receive their formatter by setter.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation.csv;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransformationToCsvFormatter_Factory implements Factory<TransformationToCsvFormatter> {
  private final Provider<MatrixToCsvFormatter> matrixToCsvFormatterProvider;

  public TransformationToCsvFormatter_Factory(
      Provider<MatrixToCsvFormatter> matrixToCsvFormatterProvider) {
    this.matrixToCsvFormatterProvider = matrixToCsvFormatterProvider;
  }

  @Override
  public TransformationToCsvFormatter get() {
    return newInstance(matrixToCsvFormatterProvider.get());
  }

  public static TransformationToCsvFormatter_Factory create(
      Provider<MatrixToCsvFormatter> matrixToCsvFormatterProvider) {
    return new TransformationToCsvFormatter_Factory(matrixToCsvFormatterProvider);
  }

  // Lets callers build a formatter around a matrix formatter they already hold, bypassing the
  // provider.
  public static TransformationToCsvFormatter newInstance(
      MatrixToCsvFormatter matrixToCsvFormatter) {
    return new TransformationToCsvFormatter(matrixToCsvFormatter);
  }
}
