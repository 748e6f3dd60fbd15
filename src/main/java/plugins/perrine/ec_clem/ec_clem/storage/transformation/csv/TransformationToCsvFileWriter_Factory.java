/*
 * Supplies TransformationToCsvFileWriter objects. Each is built with its empty constructor, then
 * gets its formatter, drawn fresh from the stored provider, through the members injector's static
 * method.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation.csv;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransformationToCsvFileWriter_Factory implements Factory<TransformationToCsvFileWriter> {
  private final Provider<TransformationToCsvFormatter> transformationToCsvFormatterProvider;

  public TransformationToCsvFileWriter_Factory(
      Provider<TransformationToCsvFormatter> transformationToCsvFormatterProvider) {
    this.transformationToCsvFormatterProvider = transformationToCsvFormatterProvider;
  }

  @Override
  public TransformationToCsvFileWriter get() {
    TransformationToCsvFileWriter instance = newInstance();
    // This setter step must follow construction. A writer from newInstance alone has a null
    // formatter, and save would throw a NullPointerException.
    TransformationToCsvFileWriter_MembersInjector.injectSetTransformationToCsvFormatter(instance, transformationToCsvFormatterProvider.get());
    return instance;
  }

  public static TransformationToCsvFileWriter_Factory create(
      Provider<TransformationToCsvFormatter> transformationToCsvFormatterProvider) {
    return new TransformationToCsvFileWriter_Factory(transformationToCsvFormatterProvider);
  }

  // Performs bare construction only, so callers must inject the formatter themselves.
  public static TransformationToCsvFileWriter newInstance() {
    return new TransformationToCsvFileWriter();
  }
}
