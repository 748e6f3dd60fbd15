/*
 * Fills an EcClemCascadeTransform's four setter dependencies from providers given at construction.
 * injectMembers asks each provider for a value and hands it to a setter. The order is fixed:
 * schema file reader, schema file writer, registration parameter factory, then transformation file
 * writer. The static inject methods can also be called directly with ready-made values.
 * DaggerEcClemCascadeTransformComponent uses them that way and skips this class's providers
 * entirely.
 */
package plugins.perrine.ec_clem.cascade_transform;

import dagger.MembersInjector;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.storage.transformation.xml.TransformationToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;

public final class EcClemCascadeTransform_MembersInjector implements MembersInjector<EcClemCascadeTransform> {
  private final Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider;

  private final Provider<TransformationSchemaToXmlFileWriter> transformationSchemaToXmlFileWriterProvider;

  private final Provider<RegistrationParameterFactory> registrationParameterFactoryProvider;

  private final Provider<TransformationToXmlFileWriter> transformationToXmlFileWriterProvider;

  /**
   * Keeps the providers without calling them; no dependency is created until injectMembers runs.
   */
  public EcClemCascadeTransform_MembersInjector(
      Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider,
      Provider<TransformationSchemaToXmlFileWriter> transformationSchemaToXmlFileWriterProvider,
      Provider<RegistrationParameterFactory> registrationParameterFactoryProvider,
      Provider<TransformationToXmlFileWriter> transformationToXmlFileWriterProvider) {
    this.xmlToTransformationSchemaFileReaderProvider = xmlToTransformationSchemaFileReaderProvider;
    this.transformationSchemaToXmlFileWriterProvider = transformationSchemaToXmlFileWriterProvider;
    this.registrationParameterFactoryProvider = registrationParameterFactoryProvider;
    this.transformationToXmlFileWriterProvider = transformationToXmlFileWriterProvider;
  }

  /**
   * Static equivalent of the constructor, returning the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<EcClemCascadeTransform> create(
      Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider,
      Provider<TransformationSchemaToXmlFileWriter> transformationSchemaToXmlFileWriterProvider,
      Provider<RegistrationParameterFactory> registrationParameterFactoryProvider,
      Provider<TransformationToXmlFileWriter> transformationToXmlFileWriterProvider) {
    return new EcClemCascadeTransform_MembersInjector(xmlToTransformationSchemaFileReaderProvider, transformationSchemaToXmlFileWriterProvider, registrationParameterFactoryProvider, transformationToXmlFileWriterProvider);
  }

  /**
   * Calls get on every provider for each instance, so whether two injected transforms share an
   * object depends only on the provider: a caching provider gives the same value, a plain factory
   * a new one.
   */
  @Override
  public void injectMembers(EcClemCascadeTransform instance) {
    injectSetXmlToTransformationSchemaFileReader(instance, xmlToTransformationSchemaFileReaderProvider.get());
    injectSetTransformationSchemaToXmlFileWriter(instance, transformationSchemaToXmlFileWriterProvider.get());
    injectSetRegistrationParameterFactory(instance, registrationParameterFactoryProvider.get());
    injectSetTransformationToXmlFileWriter(instance, transformationToXmlFileWriterProvider.get());
  }

  /**
   * Each static helper calls exactly one setter on the target, so callers can inject dependencies
   * one at a time and in their own order.
   */
  public static void injectSetXmlToTransformationSchemaFileReader(EcClemCascadeTransform instance,
      XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader) {
    instance.setXmlToTransformationSchemaFileReader(xmlToTransformationSchemaFileReader);
  }

  public static void injectSetTransformationSchemaToXmlFileWriter(EcClemCascadeTransform instance,
      TransformationSchemaToXmlFileWriter transformationSchemaToXmlFileWriter) {
    instance.setTransformationSchemaToXmlFileWriter(transformationSchemaToXmlFileWriter);
  }

  public static void injectSetRegistrationParameterFactory(EcClemCascadeTransform instance,
      RegistrationParameterFactory registrationParameterFactory) {
    instance.setRegistrationParameterFactory(registrationParameterFactory);
  }

  public static void injectSetTransformationToXmlFileWriter(EcClemCascadeTransform instance,
      TransformationToXmlFileWriter transformationToXmlFileWriter) {
    instance.setTransformationToXmlFileWriter(transformationToXmlFileWriter);
  }
}
