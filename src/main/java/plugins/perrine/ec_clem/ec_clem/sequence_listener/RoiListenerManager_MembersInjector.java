/*
 * Sets the three listener dependencies of an existing RoiListenerManager through its setters. Two
 * providers feed three setters: the FiducialRoiListener provider is called for both the source and
 * the target fiducial listener, and the NonFiducialRoiListener provider supplies the target
 * non-fiducial one. RoiListenerManager_Factory also calls these static inject methods after it
 * constructs a manager, so both paths set the listeners the same way.
 */
package plugins.perrine.ec_clem.ec_clem.sequence_listener;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoiListenerManager_MembersInjector implements MembersInjector<RoiListenerManager> {
  private final Provider<FiducialRoiListener> sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider;

  private final Provider<NonFiducialRoiListener> targetSequenceNonFiducialRoiListenerProvider;

  public RoiListenerManager_MembersInjector(
      Provider<FiducialRoiListener> sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider,
      Provider<NonFiducialRoiListener> targetSequenceNonFiducialRoiListenerProvider) {
    this.sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider = sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider;
    this.targetSequenceNonFiducialRoiListenerProvider = targetSequenceNonFiducialRoiListenerProvider;
  }

  public static MembersInjector<RoiListenerManager> create(
      Provider<FiducialRoiListener> sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider,
      Provider<NonFiducialRoiListener> targetSequenceNonFiducialRoiListenerProvider) {
    return new RoiListenerManager_MembersInjector(sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider, targetSequenceNonFiducialRoiListenerProvider);
  }

  // Sets the source fiducial listener, then the target fiducial listener, then the target
  // non-fiducial listener. A provider that throws stops the sequence and leaves the remaining
  // setters uncalled.
  @Override
  public void injectMembers(RoiListenerManager instance) {
    injectSetSourceSequenceFiducialRoiListener(instance, sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider.get());
    // Fetches from the fiducial provider a second time. The target listener is the same object as
    // the source one only if that provider hands out a shared object.
    injectSetTargetSequenceFiducialRoiListener(instance, sourceSequenceFiducialRoiListenerAndTargetSequenceFiducialRoiListenerProvider.get());
    injectSetTargetSequenceNonFiducialRoiListener(instance, targetSequenceNonFiducialRoiListenerProvider.get());
  }

  public static void injectSetSourceSequenceFiducialRoiListener(RoiListenerManager instance,
      FiducialRoiListener sourceSequenceFiducialRoiListener) {
    instance.setSourceSequenceFiducialRoiListener(sourceSequenceFiducialRoiListener);
  }

  public static void injectSetTargetSequenceFiducialRoiListener(RoiListenerManager instance,
      FiducialRoiListener targetSequenceFiducialRoiListener) {
    instance.setTargetSequenceFiducialRoiListener(targetSequenceFiducialRoiListener);
  }

  // Static form that sets only the non-fiducial target listener, with no provider involved.
  public static void injectSetTargetSequenceNonFiducialRoiListener(RoiListenerManager instance,
      NonFiducialRoiListener targetSequenceNonFiducialRoiListener) {
    instance.setTargetSequenceNonFiducialRoiListener(targetSequenceNonFiducialRoiListener);
  }
}
