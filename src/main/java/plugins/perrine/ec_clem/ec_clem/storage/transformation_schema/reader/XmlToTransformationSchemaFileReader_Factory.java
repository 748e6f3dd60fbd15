/*
 * Supplies XmlToTransformationSchemaFileReader instances. Each get builds one with the no-argument
 * constructor, then passes an XmlFileReader and an XmlTransformationReader from the two providers
 * to the reader's setters. The providers are asked on every get, so whether those parts are shared
 * is up to them.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class XmlToTransformationSchemaFileReader_Factory implements Factory<XmlToTransformationSchemaFileReader> {
  private final Provider<XmlFileReader> xmlFileReaderProvider;

  private final Provider<XmlTransformationReader> xmlTransformationReaderProvider;

  public XmlToTransformationSchemaFileReader_Factory(
      Provider<XmlFileReader> xmlFileReaderProvider,
      Provider<XmlTransformationReader> xmlTransformationReaderProvider) {
    this.xmlFileReaderProvider = xmlFileReaderProvider;
    this.xmlTransformationReaderProvider = xmlTransformationReaderProvider;
  }

  @Override
  public XmlToTransformationSchemaFileReader get() {
    // The reader cannot read until both setters below have run, which is why they follow
    // construction directly.
    XmlToTransformationSchemaFileReader instance = newInstance();
    XmlToTransformationSchemaFileReader_MembersInjector.injectSetXmlFileReader(instance, xmlFileReaderProvider.get());
    XmlToTransformationSchemaFileReader_MembersInjector.injectSetXmlTransformationReader(instance, xmlTransformationReaderProvider.get());
    return instance;
  }

  public static XmlToTransformationSchemaFileReader_Factory create(
      Provider<XmlFileReader> xmlFileReaderProvider,
      Provider<XmlTransformationReader> xmlTransformationReaderProvider) {
    // Static entry point equal to calling the constructor with the same providers.
    return new XmlToTransformationSchemaFileReader_Factory(xmlFileReaderProvider, xmlTransformationReaderProvider);
  }

  public static XmlToTransformationSchemaFileReader newInstance() {
    return new XmlToTransformationSchemaFileReader();
  }
}
