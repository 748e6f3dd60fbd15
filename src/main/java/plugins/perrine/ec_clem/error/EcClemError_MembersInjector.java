/*
 * Sets five collaborators on an existing EcClemError, each through its own setter. An instance
 * holds one Provider per dependency and, on injectMembers, resolves each and passes it to a static
 * helper that calls the setter. DaggerEcClemErrorComponent calls those static helpers directly
 * with values it builds itself, rather than going through an instance of this class.
 */
package plugins.perrine.ec_clem.error;

import dagger.MembersInjector;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.TargetRegistrationErrorMapFactory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFormatter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;

/**
 * Keeps providers rather than values, so each injectMembers call resolves every dependency again;
 * sharing across calls depends on each provider's scope.
 */
public final class EcClemError_MembersInjector implements MembersInjector<EcClemError> {
  private final Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider;

  private final Provider<RegistrationParameterFactory> registrationParameterFactoryProvider;

  private final Provider<TransformationToCsvFormatter> transformationToCsvFormatterProvider;

  private final Provider<TargetRegistrationErrorMapFactory> targetRegistrationErrorMapFactoryProvider;

  private final Provider<TransformationToCsvFileWriter> transformationToCsvFileWriterProvider;

  /**
   * Stores the providers without null checks; a null one fails only when injectMembers calls get
   * on it.
   */
  public EcClemError_MembersInjector(
      Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider,
      Provider<RegistrationParameterFactory> registrationParameterFactoryProvider,
      Provider<TransformationToCsvFormatter> transformationToCsvFormatterProvider,
      Provider<TargetRegistrationErrorMapFactory> targetRegistrationErrorMapFactoryProvider,
      Provider<TransformationToCsvFileWriter> transformationToCsvFileWriterProvider) {
    this.xmlToTransformationSchemaFileReaderProvider = xmlToTransformationSchemaFileReaderProvider;
    this.registrationParameterFactoryProvider = registrationParameterFactoryProvider;
    this.transformationToCsvFormatterProvider = transformationToCsvFormatterProvider;
    this.targetRegistrationErrorMapFactoryProvider = targetRegistrationErrorMapFactoryProvider;
    this.transformationToCsvFileWriterProvider = transformationToCsvFileWriterProvider;
  }

  /**
   * Forwards to the constructor; all five parameter types differ, so misordered arguments do not
   * compile.
   */
  public static MembersInjector<EcClemError> create(
      Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider,
      Provider<RegistrationParameterFactory> registrationParameterFactoryProvider,
      Provider<TransformationToCsvFormatter> transformationToCsvFormatterProvider,
      Provider<TargetRegistrationErrorMapFactory> targetRegistrationErrorMapFactoryProvider,
      Provider<TransformationToCsvFileWriter> transformationToCsvFileWriterProvider) {
    return new EcClemError_MembersInjector(xmlToTransformationSchemaFileReaderProvider, registrationParameterFactoryProvider, transformationToCsvFormatterProvider, targetRegistrationErrorMapFactoryProvider, transformationToCsvFileWriterProvider);
  }

  /**
   * Resolves and sets in the listed order; a throwing provider leaves earlier setters applied and
   * later ones unset, and a null instance throws a NullPointerException only after the first
   * provider has been asked.
   */
  @Override
  public void injectMembers(EcClemError instance) {
    injectSetXmlToTransformationSchemaFileReader(instance, xmlToTransformationSchemaFileReaderProvider.get());
    injectSetRegistrationParameterFactory(instance, registrationParameterFactoryProvider.get());
    injectSetTransformationToCsvFormatter(instance, transformationToCsvFormatterProvider.get());
    injectSetTargetRegistrationErrorMapFactory(instance, targetRegistrationErrorMapFactoryProvider.get());
    injectSetTransformationToCsvFileWriter(instance, transformationToCsvFileWriterProvider.get());
  }

  /**
   * Each helper makes exactly one setter call, so any validation of the value lives in
   * EcClemError.
   */
  public static void injectSetXmlToTransformationSchemaFileReader(EcClemError instance,
      XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader) {
    instance.setXmlToTransformationSchemaFileReader(xmlToTransformationSchemaFileReader);
  }

  public static void injectSetRegistrationParameterFactory(EcClemError instance,
      RegistrationParameterFactory registrationParameterFactory) {
    instance.setRegistrationParameterFactory(registrationParameterFactory);
  }

  /**
   * The formatter set here is separate from the one the CSV file writer receives, because the
   * component builds a new one for each.
   */
  public static void injectSetTransformationToCsvFormatter(EcClemError instance,
      TransformationToCsvFormatter transformationToCsvFormatter) {
    instance.setTransformationToCsvFormatter(transformationToCsvFormatter);
  }

  public static void injectSetTargetRegistrationErrorMapFactory(EcClemError instance,
      TargetRegistrationErrorMapFactory targetRegistrationErrorMapFactory) {
    instance.setTargetRegistrationErrorMapFactory(targetRegistrationErrorMapFactory);
  }

  /**
   * Last in injectMembers, so the file writer is set after the other four dependencies.
   */
  public static void injectSetTransformationToCsvFileWriter(EcClemError instance,
      TransformationToCsvFileWriter transformationToCsvFileWriter) {
    instance.setTransformationToCsvFileWriter(transformationToCsvFileWriter);
  }
}
