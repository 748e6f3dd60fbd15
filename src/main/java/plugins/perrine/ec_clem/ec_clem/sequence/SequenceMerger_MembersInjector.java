/*
 * Sets the sequence factory of a SequenceMerger through its setter. The value comes either from a
 * stored provider, through injectMembers, or is passed directly to the static method.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SequenceMerger_MembersInjector implements MembersInjector<SequenceMerger> {
  private final Provider<SequenceFactory> sequenceFactoryProvider;

  public SequenceMerger_MembersInjector(Provider<SequenceFactory> sequenceFactoryProvider) {
    this.sequenceFactoryProvider = sequenceFactoryProvider;
  }

  public static MembersInjector<SequenceMerger> create(
      Provider<SequenceFactory> sequenceFactoryProvider) {
    return new SequenceMerger_MembersInjector(sequenceFactoryProvider);
  }

  @Override
  public void injectMembers(SequenceMerger instance) {
    // Asks the provider on every call, so each instance may receive a different SequenceFactory,
    // depending on the provider.
    injectSetSequenceFactory(instance, sequenceFactoryProvider.get());
  }

  public static void injectSetSequenceFactory(
      SequenceMerger instance, SequenceFactory sequenceFactory) {
    instance.setSequenceFactory(sequenceFactory);
  }
}
