/*
 * Injects an XmlFileWriter and an XmlTransformationWriter into an existing
 * TransformationSchemaToXmlFileWriter through its setters. injectMembers draws both from its
 * providers and calls the static inject methods, the same ones the factory uses. The order is the
 * same in both: file writer first, then document builder.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransformationSchemaToXmlFileWriter_MembersInjector implements MembersInjector<TransformationSchemaToXmlFileWriter> {
  private final Provider<XmlFileWriter> xmlFileWriterProvider;

  private final Provider<XmlTransformationWriter> xmlTransformationWriterProvider;

  public TransformationSchemaToXmlFileWriter_MembersInjector(
      Provider<XmlFileWriter> xmlFileWriterProvider,
      Provider<XmlTransformationWriter> xmlTransformationWriterProvider) {
    this.xmlFileWriterProvider = xmlFileWriterProvider;
    this.xmlTransformationWriterProvider = xmlTransformationWriterProvider;
  }

  public static MembersInjector<TransformationSchemaToXmlFileWriter> create(
      Provider<XmlFileWriter> xmlFileWriterProvider,
      Provider<XmlTransformationWriter> xmlTransformationWriterProvider) {
    return new TransformationSchemaToXmlFileWriter_MembersInjector(xmlFileWriterProvider, xmlTransformationWriterProvider);
  }

  @Override
  public void injectMembers(TransformationSchemaToXmlFileWriter instance) {
    // Every call asks the providers again and overwrites the instance's current values.
    injectSetXmlFileWriter(instance, xmlFileWriterProvider.get());
    injectSetXmlWriter(instance, xmlTransformationWriterProvider.get());
  }

  public static void injectSetXmlFileWriter(TransformationSchemaToXmlFileWriter instance,
      XmlFileWriter xmlFileWriter) {
    // Goes through the public setter, so the writer's field stays private.
    instance.setXmlFileWriter(xmlFileWriter);
  }

  public static void injectSetXmlWriter(TransformationSchemaToXmlFileWriter instance,
      XmlTransformationWriter xmlTransformationWriter) {
    // The XmlTransformationWriter is passed to the setter named setXmlWriter.
    instance.setXmlWriter(xmlTransformationWriter);
  }
}
