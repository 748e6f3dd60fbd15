/*
 * Supplies SequenceListenerUtil objects to Dagger through one shared, stateless factory held in
 * INSTANCE. Every get call constructs a new SequenceListenerUtil, and get itself never caches a
 * result.
 */
package plugins.perrine.ec_clem.ec_clem.sequence_listener;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SequenceListenerUtil_Factory implements Factory<SequenceListenerUtil> {
  private static final SequenceListenerUtil_Factory INSTANCE = new SequenceListenerUtil_Factory();

  @Override
  public SequenceListenerUtil get() {
    return newInstance();
  }

  public static SequenceListenerUtil_Factory create() {
    return INSTANCE;
  }

  public static SequenceListenerUtil newInstance() {
    return new SequenceListenerUtil();
  }
}
