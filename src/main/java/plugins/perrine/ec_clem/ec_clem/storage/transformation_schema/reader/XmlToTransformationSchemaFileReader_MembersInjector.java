/*
 * Fills the two setter-injected fields of an existing XmlToTransformationSchemaFileReader.
 * injectMembers takes an XmlFileReader and an XmlTransformationReader from its providers and
 * passes them through the static inject methods. The reader's factory calls the same methods, so
 * both paths set the same two setters in the same order.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class XmlToTransformationSchemaFileReader_MembersInjector implements MembersInjector<XmlToTransformationSchemaFileReader> {
  private final Provider<XmlFileReader> xmlFileReaderProvider;

  private final Provider<XmlTransformationReader> xmlTransformationReaderProvider;

  public XmlToTransformationSchemaFileReader_MembersInjector(
      Provider<XmlFileReader> xmlFileReaderProvider,
      Provider<XmlTransformationReader> xmlTransformationReaderProvider) {
    this.xmlFileReaderProvider = xmlFileReaderProvider;
    this.xmlTransformationReaderProvider = xmlTransformationReaderProvider;
  }

  public static MembersInjector<XmlToTransformationSchemaFileReader> create(
      Provider<XmlFileReader> xmlFileReaderProvider,
      Provider<XmlTransformationReader> xmlTransformationReaderProvider) {
    return new XmlToTransformationSchemaFileReader_MembersInjector(xmlFileReaderProvider, xmlTransformationReaderProvider);
  }

  @Override
  public void injectMembers(XmlToTransformationSchemaFileReader instance) {
    // Each call draws fresh values from the providers, replacing whatever the instance held
    // before.
    injectSetXmlFileReader(instance, xmlFileReaderProvider.get());
    injectSetXmlTransformationReader(instance, xmlTransformationReaderProvider.get());
  }

  public static void injectSetXmlFileReader(XmlToTransformationSchemaFileReader instance,
      XmlFileReader xmlFileReader) {
    // Goes through the reader's public setter, so its field can stay private.
    instance.setXmlFileReader(xmlFileReader);
  }

  public static void injectSetXmlTransformationReader(XmlToTransformationSchemaFileReader instance,
      XmlTransformationReader xmlTransformationReader) {
    instance.setXmlTransformationReader(xmlTransformationReader);
  }
}
