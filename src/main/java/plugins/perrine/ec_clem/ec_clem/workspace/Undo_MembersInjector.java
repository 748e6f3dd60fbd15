/*
 * Fills an Undo's SequenceListenerUtil, DatasetFactory and RoiUpdater through its setters, using
 * three providers fixed when the injector is created. injectMembers asks each provider for a value
 * on every call, so one injector used on two Undo objects hands over shared instances only if the
 * providers memoize. The static inject methods let a caller set one member from a ready value,
 * skipping the providers.
 */
package plugins.perrine.ec_clem.ec_clem.workspace;

import dagger.MembersInjector;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.SequenceListenerUtil;

public final class Undo_MembersInjector implements MembersInjector<Undo> {
  /**
   * The three fields are final and assigned only in the constructor, so an injector's sources
   * never change after creation.
   */
  private final Provider<SequenceListenerUtil> sequenceListenerUtilProvider;

  private final Provider<DatasetFactory> datasetFactoryProvider;

  private final Provider<RoiUpdater> roiUpdaterProvider;

  public Undo_MembersInjector(
      Provider<SequenceListenerUtil> sequenceListenerUtilProvider,
      Provider<DatasetFactory> datasetFactoryProvider,
      Provider<RoiUpdater> roiUpdaterProvider) {
    this.sequenceListenerUtilProvider = sequenceListenerUtilProvider;
    this.datasetFactoryProvider = datasetFactoryProvider;
    this.roiUpdaterProvider = roiUpdaterProvider;
  }

  /**
   * Equivalent to the public constructor; it exists to return the value typed as MembersInjector.
   */
  public static MembersInjector<Undo> create(
      Provider<SequenceListenerUtil> sequenceListenerUtilProvider,
      Provider<DatasetFactory> datasetFactoryProvider,
      Provider<RoiUpdater> roiUpdaterProvider) {
    return new Undo_MembersInjector(
        sequenceListenerUtilProvider, datasetFactoryProvider, roiUpdaterProvider);
  }

  /**
   * The setters run in a fixed order, SequenceListenerUtil then DatasetFactory then RoiUpdater,
   * with one get() per provider.
   */
  @Override
  public void injectMembers(Undo instance) {
    injectSetSequenceListenerUtil(instance, sequenceListenerUtilProvider.get());
    injectSetDatasetFactory(instance, datasetFactoryProvider.get());
    injectSetRoiUpdater(instance, roiUpdaterProvider.get());
  }

  /**
   * Each static helper forwards its value unchanged to the matching Undo setter.
   */
  public static void injectSetSequenceListenerUtil(
      Undo instance, SequenceListenerUtil sequenceListenerUtil) {
    instance.setSequenceListenerUtil(sequenceListenerUtil);
  }

  public static void injectSetDatasetFactory(Undo instance, DatasetFactory datasetFactory) {
    instance.setDatasetFactory(datasetFactory);
  }

  public static void injectSetRoiUpdater(Undo instance, RoiUpdater roiUpdater) {
    instance.setRoiUpdater(roiUpdater);
  }
}
