/*
 * Completes a TransformationToCsvFileWriter after construction by setting its formatter.
 * injectMembers fetches one from the provider. The static injectSetTransformationToCsvFormatter
 * takes a formatter already obtained, which is the path the writer's factory uses.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation.csv;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransformationToCsvFileWriter_MembersInjector implements MembersInjector<TransformationToCsvFileWriter> {
  private final Provider<TransformationToCsvFormatter> transformationToCsvFormatterProvider;

  public TransformationToCsvFileWriter_MembersInjector(
      Provider<TransformationToCsvFormatter> transformationToCsvFormatterProvider) {
    this.transformationToCsvFormatterProvider = transformationToCsvFormatterProvider;
  }

  public static MembersInjector<TransformationToCsvFileWriter> create(
      Provider<TransformationToCsvFormatter> transformationToCsvFormatterProvider) {
    return new TransformationToCsvFileWriter_MembersInjector(transformationToCsvFormatterProvider);
  }

  // Takes a formatter from the provider each time it runs, so repeated injection into the same
  // writer replaces its earlier formatter.
  @Override
  public void injectMembers(TransformationToCsvFileWriter instance) {
    injectSetTransformationToCsvFormatter(instance, transformationToCsvFormatterProvider.get());
  }

  public static void injectSetTransformationToCsvFormatter(
      TransformationToCsvFileWriter instance,
      TransformationToCsvFormatter transformationToCsvFormatter) {
    instance.setTransformationToCsvFormatter(transformationToCsvFormatter);
  }
}
