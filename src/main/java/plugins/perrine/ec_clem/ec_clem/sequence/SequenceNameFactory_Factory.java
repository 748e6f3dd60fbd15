/*
 * Supplies SequenceNameFactory objects to Dagger, and every get or newInstance call builds a new
 * one.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.internal.Factory;

public final class SequenceNameFactory_Factory implements Factory<SequenceNameFactory> {
  /**
   * A single shared factory is enough because it holds no state.
   */
  private static final SequenceNameFactory_Factory INSTANCE = new SequenceNameFactory_Factory();

  @Override
  public SequenceNameFactory get() {
    return newInstance();
  }

  public static SequenceNameFactory_Factory create() {
    return INSTANCE;
  }

  public static SequenceNameFactory newInstance() {
    return new SequenceNameFactory();
  }
}
