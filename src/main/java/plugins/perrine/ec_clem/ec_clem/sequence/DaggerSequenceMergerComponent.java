/*
 * Implements SequenceMergerComponent by filling the sequence factory setter of a SequenceMerger.
 * The component keeps no state. Each inject builds a new SequenceFactory around a new
 * VtkImageGridSourceFactory, so two injected mergers do not share one.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DaggerSequenceMergerComponent implements SequenceMergerComponent {
  private DaggerSequenceMergerComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static SequenceMergerComponent create() {
    // Gives the same result as builder().build(), because the builder takes no settings.
    return new Builder().build();
  }

  private SequenceFactory getSequenceFactory() {
    return new SequenceFactory(new VtkImageGridSourceFactory());
  }

  @Override
  public void inject(SequenceMerger sequenceMerger) {
    injectSequenceMerger(sequenceMerger);
  }

  @CanIgnoreReturnValue
  private SequenceMerger injectSequenceMerger(SequenceMerger instance) {
    SequenceMerger_MembersInjector.injectSetSequenceFactory(instance, getSequenceFactory());
    return instance;
  }

  public static final class Builder {
    private Builder() {}

    public SequenceMergerComponent build() {
      return new DaggerSequenceMergerComponent();
    }
  }
}
