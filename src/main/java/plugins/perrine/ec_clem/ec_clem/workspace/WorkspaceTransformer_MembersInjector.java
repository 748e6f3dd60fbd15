/*
 * Sets nine collaborators on an existing WorkspaceTransformer through its setters. A caller builds
 * the injector once with one Provider per dependency, through create or the constructor. Each
 * injectMembers call then asks every provider for a value and hands it to the matching static
 * helper, which calls the setter. The static helpers are public, so a component can fill the same
 * setters with values it builds itself without holding an injector instance.
 */
package plugins.perrine.ec_clem.ec_clem.workspace;

import dagger.MembersInjector;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.TREComputerFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceFactory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.xml.TransformationToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchemaFactory;

/**
 * Holds only the providers, never resolved values, so each injectMembers call asks them again;
 * whether two injected objects share a dependency depends on how each provider was scoped.
 */
public final class WorkspaceTransformer_MembersInjector implements MembersInjector<WorkspaceTransformer> {
  private final Provider<TransformationSchemaFactory> transformationSchemaFactoryProvider;

  private final Provider<TREComputerFactory> treComputerFactoryProvider;

  private final Provider<SequenceFactory> sequenceFactoryProvider;

  private final Provider<TransformationSchemaToXmlFileWriter> transformationSchemaToXmlFileWriterProvider;

  private final Provider<TransformationToCsvFileWriter> transformationToCsvFileWriterProvider;

  private final Provider<RegistrationParameterFactory> registrationParameterFactoryProvider;

  private final Provider<RoiUpdater> roiUpdaterProvider;

  private final Provider<DatasetFactory> datasetFactoryProvider;

  private final Provider<TransformationToXmlFileWriter> transformationToXmlFileWriterProvider;

  /**
   * All nine parameter types differ, so passing the providers in the wrong order fails to compile
   * rather than wiring the wrong object into a setter.
   */
  public WorkspaceTransformer_MembersInjector(
      Provider<TransformationSchemaFactory> transformationSchemaFactoryProvider,
      Provider<TREComputerFactory> treComputerFactoryProvider,
      Provider<SequenceFactory> sequenceFactoryProvider,
      Provider<TransformationSchemaToXmlFileWriter> transformationSchemaToXmlFileWriterProvider,
      Provider<TransformationToCsvFileWriter> transformationToCsvFileWriterProvider,
      Provider<RegistrationParameterFactory> registrationParameterFactoryProvider,
      Provider<RoiUpdater> roiUpdaterProvider, Provider<DatasetFactory> datasetFactoryProvider,
      Provider<TransformationToXmlFileWriter> transformationToXmlFileWriterProvider) {
    // Providers are stored without being called or checked for null, so a null provider only fails
    // later, when injectMembers calls get on it.
    this.transformationSchemaFactoryProvider = transformationSchemaFactoryProvider;
    this.treComputerFactoryProvider = treComputerFactoryProvider;
    this.sequenceFactoryProvider = sequenceFactoryProvider;
    this.transformationSchemaToXmlFileWriterProvider = transformationSchemaToXmlFileWriterProvider;
    this.transformationToCsvFileWriterProvider = transformationToCsvFileWriterProvider;
    this.registrationParameterFactoryProvider = registrationParameterFactoryProvider;
    this.roiUpdaterProvider = roiUpdaterProvider;
    this.datasetFactoryProvider = datasetFactoryProvider;
    this.transformationToXmlFileWriterProvider = transformationToXmlFileWriterProvider;
  }

  /**
   * Only forwards to the constructor, returning the MembersInjector interface so callers do not
   * depend on this concrete class.
   */
  public static MembersInjector<WorkspaceTransformer> create(
      Provider<TransformationSchemaFactory> transformationSchemaFactoryProvider,
      Provider<TREComputerFactory> treComputerFactoryProvider,
      Provider<SequenceFactory> sequenceFactoryProvider,
      Provider<TransformationSchemaToXmlFileWriter> transformationSchemaToXmlFileWriterProvider,
      Provider<TransformationToCsvFileWriter> transformationToCsvFileWriterProvider,
      Provider<RegistrationParameterFactory> registrationParameterFactoryProvider,
      Provider<RoiUpdater> roiUpdaterProvider, Provider<DatasetFactory> datasetFactoryProvider,
      Provider<TransformationToXmlFileWriter> transformationToXmlFileWriterProvider) {
    return new WorkspaceTransformer_MembersInjector(transformationSchemaFactoryProvider, treComputerFactoryProvider, sequenceFactoryProvider, transformationSchemaToXmlFileWriterProvider, transformationToCsvFileWriterProvider, registrationParameterFactoryProvider, roiUpdaterProvider, datasetFactoryProvider, transformationToXmlFileWriterProvider);
  }

  /**
   * Resolves and sets the dependencies one at a time in the order listed; if a provider's get
   * throws, the setters already called stay applied and the rest are skipped, leaving the instance
   * partly filled. A null instance throws a NullPointerException at the first setter, after the
   * first provider has already been asked for its value.
   */
  @Override
  public void injectMembers(WorkspaceTransformer instance) {
    // The first get runs before any setter, so a provider failing here leaves the instance
    // untouched.
    injectSetTransformationSchemaFactory(instance, transformationSchemaFactoryProvider.get());
    injectSetTreComputerFactory(instance, treComputerFactoryProvider.get());
    injectSetSequenceFactory(instance, sequenceFactoryProvider.get());
    injectSetTransformationSchemaToXmlFileWriter(instance, transformationSchemaToXmlFileWriterProvider.get());
    injectSetTransformationToCsvFileWriter(instance, transformationToCsvFileWriterProvider.get());
    injectSetRegistrationParameterFactory(instance, registrationParameterFactoryProvider.get());
    injectSetRoiUpdater(instance, roiUpdaterProvider.get());
    injectSetDatasetFactory(instance, datasetFactoryProvider.get());
    injectSetTransformationToXmlFileWriter(instance, transformationToXmlFileWriterProvider.get());
  }

  /**
   * Each helper below makes exactly one setter call and nothing else, so any check on the value
   * belongs to WorkspaceTransformer's own setter.
   */
  public static void injectSetTransformationSchemaFactory(WorkspaceTransformer instance,
      TransformationSchemaFactory transformationSchemaFactory) {
    instance.setTransformationSchemaFactory(transformationSchemaFactory);
  }

  public static void injectSetTreComputerFactory(WorkspaceTransformer instance,
      TREComputerFactory treComputerFactory) {
    instance.setTreComputerFactory(treComputerFactory);
  }

  public static void injectSetSequenceFactory(WorkspaceTransformer instance,
      SequenceFactory sequenceFactory) {
    instance.setSequenceFactory(sequenceFactory);
  }

  public static void injectSetTransformationSchemaToXmlFileWriter(WorkspaceTransformer instance,
      TransformationSchemaToXmlFileWriter transformationSchemaToXmlFileWriter) {
    instance.setTransformationSchemaToXmlFileWriter(transformationSchemaToXmlFileWriter);
  }

  public static void injectSetTransformationToCsvFileWriter(WorkspaceTransformer instance,
      TransformationToCsvFileWriter transformationToCsvFileWriter) {
    instance.setTransformationToCsvFileWriter(transformationToCsvFileWriter);
  }

  public static void injectSetRegistrationParameterFactory(WorkspaceTransformer instance,
      RegistrationParameterFactory registrationParameterFactory) {
    instance.setRegistrationParameterFactory(registrationParameterFactory);
  }

  public static void injectSetRoiUpdater(WorkspaceTransformer instance, RoiUpdater roiUpdater) {
    instance.setRoiUpdater(roiUpdater);
  }

  public static void injectSetDatasetFactory(WorkspaceTransformer instance,
      DatasetFactory datasetFactory) {
    instance.setDatasetFactory(datasetFactory);
  }

  /**
   * Last in injectMembers, so the XML writer is set only after the other eight setters have run.
   */
  public static void injectSetTransformationToXmlFileWriter(WorkspaceTransformer instance,
      TransformationToXmlFileWriter transformationToXmlFileWriter) {
    instance.setTransformationToXmlFileWriter(transformationToXmlFileWriter);
  }
}
