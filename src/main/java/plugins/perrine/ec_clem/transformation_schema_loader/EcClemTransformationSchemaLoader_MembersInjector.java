/*
 * Sets a loader's RoiUpdater and schema file reader from two providers, calling the loader's
 * setters. injectMembers pulls one value from each provider per call. The static inject methods
 * let callers pass values directly without providers.
 */
package plugins.perrine.ec_clem.transformation_schema_loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EcClemTransformationSchemaLoader_MembersInjector implements MembersInjector<EcClemTransformationSchemaLoader> {
  // Called on every injectMembers run, so whether the loader gets a new or shared RoiUpdater
  // depends on the provider passed in.
  private final Provider<RoiUpdater> roiUpdaterProvider;

  private final Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider;

  public EcClemTransformationSchemaLoader_MembersInjector(Provider<RoiUpdater> roiUpdaterProvider,
      Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider) {
    this.roiUpdaterProvider = roiUpdaterProvider;
    this.xmlToTransformationSchemaFileReaderProvider = xmlToTransformationSchemaFileReaderProvider;
  }

  // Factory for the injector; it only stores the two providers and calls neither of them.
  public static MembersInjector<EcClemTransformationSchemaLoader> create(
      Provider<RoiUpdater> roiUpdaterProvider,
      Provider<XmlToTransformationSchemaFileReader> xmlToTransformationSchemaFileReaderProvider) {
    return new EcClemTransformationSchemaLoader_MembersInjector(roiUpdaterProvider, xmlToTransformationSchemaFileReaderProvider);
  }

  // Sets the RoiUpdater first, then the file reader; each provider is called once per instance.
  @Override
  public void injectMembers(EcClemTransformationSchemaLoader instance) {
    injectSetRoiUpdater(instance, roiUpdaterProvider.get());
    injectSetXmlToTransformationSchemaFileReader(instance, xmlToTransformationSchemaFileReaderProvider.get());
  }

  // Static so a caller holding a ready RoiUpdater can set it without building an injector.
  public static void injectSetRoiUpdater(EcClemTransformationSchemaLoader instance,
      RoiUpdater roiUpdater) {
    instance.setRoiUpdater(roiUpdater);
  }

  public static void injectSetXmlToTransformationSchemaFileReader(
      EcClemTransformationSchemaLoader instance,
      XmlToTransformationSchemaFileReader xmlToTransformationSchemaFileReader) {
    instance.setXmlToTransformationSchemaFileReader(xmlToTransformationSchemaFileReader);
  }
}
