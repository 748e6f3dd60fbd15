/*
 * Builds FiducialRoiListener objects by constructor injection. It takes a SequenceListenerUtil and
 * a RoiFactory from two providers that are fixed when the factory is made. The static newInstance
 * skips the providers, and get builds every listener through it, so direct callers and Dagger
 * construct listeners the same way.
 */
package plugins.perrine.ec_clem.ec_clem.sequence_listener;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.roi.RoiFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FiducialRoiListener_Factory implements Factory<FiducialRoiListener> {
  private final Provider<SequenceListenerUtil> sequenceListenerUtilProvider;

  private final Provider<RoiFactory> roiFactoryProvider;

  public FiducialRoiListener_Factory(Provider<SequenceListenerUtil> sequenceListenerUtilProvider,
      Provider<RoiFactory> roiFactoryProvider) {
    this.sequenceListenerUtilProvider = sequenceListenerUtilProvider;
    this.roiFactoryProvider = roiFactoryProvider;
  }

  @Override
  public FiducialRoiListener get() {
    // Fetches the arguments in constructor order, the utility first and then the ROI factory,
    // calling each provider anew on every get.
    return newInstance(sequenceListenerUtilProvider.get(), roiFactoryProvider.get());
  }

  public static FiducialRoiListener_Factory create(
      Provider<SequenceListenerUtil> sequenceListenerUtilProvider,
      Provider<RoiFactory> roiFactoryProvider) {
    return new FiducialRoiListener_Factory(sequenceListenerUtilProvider, roiFactoryProvider);
  }

  public static FiducialRoiListener newInstance(SequenceListenerUtil sequenceListenerUtil,
      RoiFactory roiFactory) {
    return new FiducialRoiListener(sequenceListenerUtil, roiFactory);
  }
}
