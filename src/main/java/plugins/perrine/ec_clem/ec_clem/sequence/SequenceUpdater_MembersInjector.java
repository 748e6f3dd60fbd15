/*
 * Performs setter injection on an already constructed SequenceUpdater. It takes one
 * RegistrationParameterFactory, one DatasetFactory and one RoiUpdater from providers and hands
 * each to the matching setter. The providers are fixed at construction and asked again on every
 * injectMembers call, so whether two updaters share a dependency is decided by how those providers
 * scope their objects. The static inject methods let a caller set a single dependency without
 * holding an injector.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.MembersInjector;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SequenceUpdater_MembersInjector implements MembersInjector<SequenceUpdater> {
  private final Provider<RegistrationParameterFactory> transformationFactoryProvider;

  private final Provider<DatasetFactory> datasetFactoryProvider;

  private final Provider<RoiUpdater> roiUpdaterProvider;

  public SequenceUpdater_MembersInjector(
      Provider<RegistrationParameterFactory> transformationFactoryProvider,
      Provider<DatasetFactory> datasetFactoryProvider,
      Provider<RoiUpdater> roiUpdaterProvider) {
    this.transformationFactoryProvider = transformationFactoryProvider;
    this.datasetFactoryProvider = datasetFactoryProvider;
    this.roiUpdaterProvider = roiUpdaterProvider;
  }

  public static MembersInjector<SequenceUpdater> create(
      Provider<RegistrationParameterFactory> transformationFactoryProvider,
      Provider<DatasetFactory> datasetFactoryProvider,
      Provider<RoiUpdater> roiUpdaterProvider) {
    return new SequenceUpdater_MembersInjector(transformationFactoryProvider, datasetFactoryProvider, roiUpdaterProvider);
  }

  // Calls the setters in a fixed order: transformation factory, then dataset factory, then ROI
  // updater. A provider that throws leaves the later setters uncalled on the instance.
  @Override
  public void injectMembers(SequenceUpdater instance) {
    injectSetTransformationFactory(instance, transformationFactoryProvider.get());
    injectSetDatasetFactory(instance, datasetFactoryProvider.get());
    injectSetRoiUpdater(instance, roiUpdaterProvider.get());
  }

  public static void injectSetTransformationFactory(SequenceUpdater instance,
      RegistrationParameterFactory transformationFactory) {
    instance.setTransformationFactory(transformationFactory);
  }

  public static void injectSetDatasetFactory(SequenceUpdater instance,
      DatasetFactory datasetFactory) {
    instance.setDatasetFactory(datasetFactory);
  }

  public static void injectSetRoiUpdater(SequenceUpdater instance, RoiUpdater roiUpdater) {
    instance.setRoiUpdater(roiUpdater);
  }
}
