/*
 * Builds RoiUpdater objects for Dagger from six providers: dataset factory, ROI factory, sequence
 * listener utility, ROI listener manager, confidence ellipse factory and sequence size factory.
 * The constructor only stores the providers, so nothing is resolved until get is called. Each get
 * resolves all six providers in the order of the RoiUpdater constructor and hands the results to
 * newInstance, so every call returns a new RoiUpdater.
 */
package plugins.perrine.ec_clem.ec_clem.roi;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.ConfidenceEllipseFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.SequenceListenerUtil;

public final class RoiUpdater_Factory implements Factory<RoiUpdater> {
  private final Provider<DatasetFactory> datasetFactoryProvider;

  private final Provider<RoiFactory> roiFactoryProvider;

  private final Provider<SequenceListenerUtil> sequenceListenerUtilProvider;

  private final Provider<RoiListenerManager> roiListenerManagerProvider;

  private final Provider<ConfidenceEllipseFactory> confidenceEllipseFactoryProvider;

  private final Provider<SequenceSizeFactory> sequenceSizeFactoryProvider;

  /**
   * Keeps the providers without calling them, so a provider that fails only fails later, inside
   * get.
   */
  public RoiUpdater_Factory(
      Provider<DatasetFactory> datasetFactoryProvider,
      Provider<RoiFactory> roiFactoryProvider,
      Provider<SequenceListenerUtil> sequenceListenerUtilProvider,
      Provider<RoiListenerManager> roiListenerManagerProvider,
      Provider<ConfidenceEllipseFactory> confidenceEllipseFactoryProvider,
      Provider<SequenceSizeFactory> sequenceSizeFactoryProvider) {
    this.datasetFactoryProvider = datasetFactoryProvider;
    this.roiFactoryProvider = roiFactoryProvider;
    this.sequenceListenerUtilProvider = sequenceListenerUtilProvider;
    this.roiListenerManagerProvider = roiListenerManagerProvider;
    this.confidenceEllipseFactoryProvider = confidenceEllipseFactoryProvider;
    this.sequenceSizeFactoryProvider = sequenceSizeFactoryProvider;
  }

  @Override
  public RoiUpdater get() {
    // Every get resolves each provider again. If a provider returns new objects, two RoiUpdaters
    // share none of them. A provider that caches its object gives both the same instance.
    return newInstance(
        datasetFactoryProvider.get(),
        roiFactoryProvider.get(),
        sequenceListenerUtilProvider.get(),
        roiListenerManagerProvider.get(),
        confidenceEllipseFactoryProvider.get(),
        sequenceSizeFactoryProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same argument order.
   */
  public static RoiUpdater_Factory create(
      Provider<DatasetFactory> datasetFactoryProvider,
      Provider<RoiFactory> roiFactoryProvider,
      Provider<SequenceListenerUtil> sequenceListenerUtilProvider,
      Provider<RoiListenerManager> roiListenerManagerProvider,
      Provider<ConfidenceEllipseFactory> confidenceEllipseFactoryProvider,
      Provider<SequenceSizeFactory> sequenceSizeFactoryProvider) {
    return new RoiUpdater_Factory(
        datasetFactoryProvider,
        roiFactoryProvider,
        sequenceListenerUtilProvider,
        roiListenerManagerProvider,
        confidenceEllipseFactoryProvider,
        sequenceSizeFactoryProvider);
  }

  /**
   * For callers that already hold all six dependencies. The arguments pass unchanged, and in the
   * same order, to the RoiUpdater constructor.
   */
  public static RoiUpdater newInstance(
      DatasetFactory datasetFactory,
      RoiFactory roiFactory,
      SequenceListenerUtil sequenceListenerUtil,
      RoiListenerManager roiListenerManager,
      ConfidenceEllipseFactory confidenceEllipseFactory,
      SequenceSizeFactory sequenceSizeFactory) {
    return new RoiUpdater(
        datasetFactory,
        roiFactory,
        sequenceListenerUtil,
        roiListenerManager,
        confidenceEllipseFactory,
        sequenceSizeFactory);
  }
}
