/*
 * Builds TransformationSchemaFactory objects from three providers: fiducial sets, sequence sizes
 * and sequence names. get requests one object from each provider on every call, in that order, and
 * hands them to the constructor. create just captures the providers, while newInstance takes
 * ready-made dependencies instead. The class keeps no state beyond the three providers.
 */
package plugins.perrine.ec_clem.ec_clem.transformation.schema;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSetFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceNameFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;

public final class TransformationSchemaFactory_Factory
    implements Factory<TransformationSchemaFactory> {
  private final Provider<FiducialSetFactory> fiducialSetFactoryProvider;

  private final Provider<SequenceSizeFactory> sequenceSizeFactoryProvider;

  private final Provider<SequenceNameFactory> sequenceNameFactoryProvider;

  /**
   * Providers are kept as given and not called yet, so constructing this factory has no side
   * effects.
   */
  public TransformationSchemaFactory_Factory(
      Provider<FiducialSetFactory> fiducialSetFactoryProvider,
      Provider<SequenceSizeFactory> sequenceSizeFactoryProvider,
      Provider<SequenceNameFactory> sequenceNameFactoryProvider) {
    this.fiducialSetFactoryProvider = fiducialSetFactoryProvider;
    this.sequenceSizeFactoryProvider = sequenceSizeFactoryProvider;
    this.sequenceNameFactoryProvider = sequenceNameFactoryProvider;
  }

  /**
   * Each call yields a new TransformationSchemaFactory; reuse of its three parts depends on the
   * providers passed to create, not on anything here.
   */
  @Override
  public TransformationSchemaFactory get() {
    return new TransformationSchemaFactory(
        fiducialSetFactoryProvider.get(),
        sequenceSizeFactoryProvider.get(),
        sequenceNameFactoryProvider.get());
  }

  public static TransformationSchemaFactory_Factory create(
      Provider<FiducialSetFactory> fiducialSetFactoryProvider,
      Provider<SequenceSizeFactory> sequenceSizeFactoryProvider,
      Provider<SequenceNameFactory> sequenceNameFactoryProvider) {
    return new TransformationSchemaFactory_Factory(
        fiducialSetFactoryProvider, sequenceSizeFactoryProvider, sequenceNameFactoryProvider);
  }

  /**
   * No providers are involved; the arguments must follow the constructor order of fiducial set
   * factory, size factory, name factory.
   */
  public static TransformationSchemaFactory newInstance(
      FiducialSetFactory fiducialSetFactory,
      SequenceSizeFactory sequenceSizeFactory,
      SequenceNameFactory sequenceNameFactory) {
    return new TransformationSchemaFactory(
        fiducialSetFactory, sequenceSizeFactory, sequenceNameFactory);
  }
}
