/*
 * Injects four dependencies into an EcClemTransformationSchemaInverter that already exists, by
 * calling its setters. The constructor or create stores one Provider per dependency. Each
 * injectMembers call asks every provider for a value with get() and hands it to the matching
 * static helper, which calls one setter. Those static helpers can also be called on their own to
 * set a single dependency with no provider involved. Setters run in a fixed order: schema reader,
 * schema writer, transformation writer, then parameter factory.
 */
package plugins.perrine.ec_clem.invert_transformation_schema;

import dagger.MembersInjector;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.storage.transformation.xml.TransformationToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;

public final class EcClemTransformationSchemaInverter_MembersInjector implements MembersInjector<EcClemTransformationSchemaInverter> {
  /**
   * Providers are kept rather than their values, so each injectMembers call fetches objects again;
   * whether they are new or cached depends on the provider's scope.
   */
  private final Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider;

  private final Provider<TransformationSchemaToXmlFileWriter> transformationSchemaToXmlFileWriterProvider;

  private final Provider<TransformationToXmlFileWriter> transformationToXmlFileWriterProvider;

  private final Provider<RegistrationParameterFactory> registrationParameterFactoryProvider;

  public EcClemTransformationSchemaInverter_MembersInjector(
      Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider,
      Provider<TransformationSchemaToXmlFileWriter> transformationSchemaToXmlFileWriterProvider,
      Provider<TransformationToXmlFileWriter> transformationToXmlFileWriterProvider,
      Provider<RegistrationParameterFactory> registrationParameterFactoryProvider) {
    this.xmlToTransformationSchemaFileReaderProvider = xmlToTransformationSchemaFileReaderProvider;
    this.transformationSchemaToXmlFileWriterProvider = transformationSchemaToXmlFileWriterProvider;
    this.transformationToXmlFileWriterProvider = transformationToXmlFileWriterProvider;
    this.registrationParameterFactoryProvider = registrationParameterFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor; neither checks the providers for null.
   */
  public static MembersInjector<EcClemTransformationSchemaInverter> create(
      Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider,
      Provider<TransformationSchemaToXmlFileWriter> transformationSchemaToXmlFileWriterProvider,
      Provider<TransformationToXmlFileWriter> transformationToXmlFileWriterProvider,
      Provider<RegistrationParameterFactory> registrationParameterFactoryProvider) {
    return new EcClemTransformationSchemaInverter_MembersInjector(xmlToTransformationSchemaFileReaderProvider, transformationSchemaToXmlFileWriterProvider, transformationToXmlFileWriterProvider, registrationParameterFactoryProvider);
  }

  @Override
  public void injectMembers(EcClemTransformationSchemaInverter instance) {
    // Each get() runs just before its setter, so if a provider throws, the setters already called
    // keep their values and the later setters never run.
    injectSetXmlToTransformationSchemaFileReader(instance, xmlToTransformationSchemaFileReaderProvider.get());
    injectSetTransformationSchemaToXmlFileWriter(instance, transformationSchemaToXmlFileWriterProvider.get());
    injectSetTransformationToXmlFileWriter(instance, transformationToXmlFileWriterProvider.get());
    injectSetRegistrationParameterFactory(instance, registrationParameterFactoryProvider.get());
  }

  /**
   * Calls the setter directly, so whatever value is given, null included, is passed to the
   * instance as it is.
   */
  public static void injectSetXmlToTransformationSchemaFileReader(
      EcClemTransformationSchemaInverter instance,
      XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader) {
    instance.setXmlToTransformationSchemaFileReader(xmlToTransformationSchemaFileReader);
  }

  public static void injectSetTransformationSchemaToXmlFileWriter(
      EcClemTransformationSchemaInverter instance,
      TransformationSchemaToXmlFileWriter transformationSchemaToXmlFileWriter) {
    instance.setTransformationSchemaToXmlFileWriter(transformationSchemaToXmlFileWriter);
  }

  public static void injectSetTransformationToXmlFileWriter(
      EcClemTransformationSchemaInverter instance,
      TransformationToXmlFileWriter transformationToXmlFileWriter) {
    instance.setTransformationToXmlFileWriter(transformationToXmlFileWriter);
  }

  /**
   * Public and static like the other helpers, so a single dependency can be set without building
   * an injector.
   */
  public static void injectSetRegistrationParameterFactory(EcClemTransformationSchemaInverter instance,
      RegistrationParameterFactory registrationParameterFactory) {
    instance.setRegistrationParameterFactory(registrationParameterFactory);
  }
}
