/*
 * Gives an EcClemTransform that already exists its schema file reader by calling its setter with a
 * value taken from a Provider. The constructor or create stores the provider, and injectMembers
 * gets a value each time it runs and passes it to the static helper.
 */
package plugins.perrine.ec_clem.transform;

import dagger.MembersInjector;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;

public final class EcClemTransform_MembersInjector implements MembersInjector<EcClemTransform> {
  private final Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider;

  public EcClemTransform_MembersInjector(
      Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider) {
    this.xmlToTransformationSchemaFileReaderProvider = xmlToTransformationSchemaFileReaderProvider;
  }

  public static MembersInjector<EcClemTransform> create(
      Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider) {
    return new EcClemTransform_MembersInjector(xmlToTransformationSchemaFileReaderProvider);
  }

  @Override
  public void injectMembers(EcClemTransform instance) {
    // Each call makes a fresh get(); whether the same reader comes back depends on the provider's
    // scope.
    injectSetXmlToTransformationSchemaFileReader(instance, xmlToTransformationSchemaFileReaderProvider.get());
  }

  public static void injectSetXmlToTransformationSchemaFileReader(
      EcClemTransform instance,
      XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader) {
    instance.setXmlToTransformationSchemaFileReader(xmlToTransformationSchemaFileReader);
  }
}
