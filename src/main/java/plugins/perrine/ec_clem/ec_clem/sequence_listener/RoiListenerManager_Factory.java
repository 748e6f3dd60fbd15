/*
 * Builds a RoiListenerManager in two phases. The constructor takes a SequenceListenerUtil, and
 * then three setters receive the listeners through the static methods of
 * RoiListenerManager_MembersInjector. A single FiducialRoiListener provider serves both the source
 * and the target fiducial setter, and a second provider supplies the non-fiducial listener for the
 * target sequence.
 */
package plugins.perrine.ec_clem.ec_clem.sequence_listener;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoiListenerManager_Factory implements Factory<RoiListenerManager> {
  private final Provider<SequenceListenerUtil> sequenceListenerUtilProvider;

  // One provider backs two roles and is called once for each. The source and target listeners are
  // therefore distinct objects unless the provider returns a shared one.
  private final Provider<FiducialRoiListener> sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider;

  private final Provider<NonFiducialRoiListener> targetSequenceNonFiducialRoiListenerProvider;

  public RoiListenerManager_Factory(Provider<SequenceListenerUtil> sequenceListenerUtilProvider,
      Provider<FiducialRoiListener> sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider,
      Provider<NonFiducialRoiListener> targetSequenceNonFiducialRoiListenerProvider) {
    this.sequenceListenerUtilProvider = sequenceListenerUtilProvider;
    this.sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider = sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider;
    this.targetSequenceNonFiducialRoiListenerProvider = targetSequenceNonFiducialRoiListenerProvider;
  }

  @Override
  public RoiListenerManager get() {
    // Construction must come first because the setters below need a live instance; the manager is
    // not returned until all three listeners are set.
    RoiListenerManager instance = newInstance(sequenceListenerUtilProvider.get());
    RoiListenerManager_MembersInjector.injectSetSourceSequenceFiducialRoiListener(instance, sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider.get());
    // Second call to the same fiducial provider, this time for the target sequence.
    RoiListenerManager_MembersInjector.injectSetTargetSequenceFiducialRoiListener(instance, sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider.get());
    RoiListenerManager_MembersInjector.injectSetTargetSequenceNonFiducialRoiListener(instance, targetSequenceNonFiducialRoiListenerProvider.get());
    return instance;
  }

  public static RoiListenerManager_Factory create(
      Provider<SequenceListenerUtil> sequenceListenerUtilProvider,
      Provider<FiducialRoiListener> sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider,
      Provider<NonFiducialRoiListener> targetSequenceNonFiducialRoiListenerProvider) {
    return new RoiListenerManager_Factory(sequenceListenerUtilProvider, sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider, targetSequenceNonFiducialRoiListenerProvider);
  }

  public static RoiListenerManager newInstance(SequenceListenerUtil sequenceListenerUtil) {
    return new RoiListenerManager(sequenceListenerUtil);
  }
}
