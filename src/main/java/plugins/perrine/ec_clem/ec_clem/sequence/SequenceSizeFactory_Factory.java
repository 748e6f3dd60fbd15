/*
 * Supplies SequenceSizeFactory objects to Dagger through one shared, stateless factory; each get
 * call builds a fresh SequenceSizeFactory with the no-argument constructor, and nothing is cached
 * between calls.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked","rawtypes"})
public final class SequenceSizeFactory_Factory implements Factory<SequenceSizeFactory> {
  private static final SequenceSizeFactory_Factory INSTANCE = new SequenceSizeFactory_Factory();

  @Override
  public SequenceSizeFactory get() {
    return newInstance();
  }

  public static SequenceSizeFactory_Factory create() {
    return INSTANCE;
  }

  public static SequenceSizeFactory newInstance() {
    return new SequenceSizeFactory();
  }
}
