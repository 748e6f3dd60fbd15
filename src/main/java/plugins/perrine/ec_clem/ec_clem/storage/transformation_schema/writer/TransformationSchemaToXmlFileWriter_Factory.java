/*
 * Supplies TransformationSchemaToXmlFileWriter instances. Each get constructs one with the
 * no-argument constructor, then passes an XmlFileWriter and an XmlTransformationWriter from the
 * providers to its two setters. The providers are consulted again on every call.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransformationSchemaToXmlFileWriter_Factory implements Factory<TransformationSchemaToXmlFileWriter> {
  private final Provider<XmlFileWriter> xmlFileWriterProvider;

  private final Provider<XmlTransformationWriter> xmlTransformationWriterProvider;

  public TransformationSchemaToXmlFileWriter_Factory(
      Provider<XmlFileWriter> xmlFileWriterProvider,
      Provider<XmlTransformationWriter> xmlTransformationWriterProvider) {
    this.xmlFileWriterProvider = xmlFileWriterProvider;
    this.xmlTransformationWriterProvider = xmlTransformationWriterProvider;
  }

  @Override
  public TransformationSchemaToXmlFileWriter get() {
    TransformationSchemaToXmlFileWriter instance = newInstance();
    TransformationSchemaToXmlFileWriter_MembersInjector.injectSetXmlFileWriter(instance, xmlFileWriterProvider.get());
    // The document builder goes in through setXmlWriter; save needs both setters to have run.
    TransformationSchemaToXmlFileWriter_MembersInjector.injectSetXmlWriter(instance, xmlTransformationWriterProvider.get());
    return instance;
  }

  public static TransformationSchemaToXmlFileWriter_Factory create(
      Provider<XmlFileWriter> xmlFileWriterProvider,
      Provider<XmlTransformationWriter> xmlTransformationWriterProvider) {
    // Static shortcut for the constructor with the same two providers.
    return new TransformationSchemaToXmlFileWriter_Factory(xmlFileWriterProvider, xmlTransformationWriterProvider);
  }

  public static TransformationSchemaToXmlFileWriter newInstance() {
    // Returns a bare instance whose two fields are still unset.
    return new TransformationSchemaToXmlFileWriter();
  }
}
