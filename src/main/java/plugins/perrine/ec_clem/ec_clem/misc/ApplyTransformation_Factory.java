/*
 * Supplies ApplyTransformation objects through their no-argument constructor; the factory keeps no
 * state, so create() always returns the single INSTANCE, while get() and newInstance build a new
 * object on each call.
 */
package plugins.perrine.ec_clem.ec_clem.misc;

import dagger.internal.Factory;

public final class ApplyTransformation_Factory implements Factory<ApplyTransformation> {
  private static final ApplyTransformation_Factory INSTANCE = new ApplyTransformation_Factory();

  @Override
  public ApplyTransformation get() {
    return new ApplyTransformation();
  }

  public static ApplyTransformation_Factory create() {
    return INSTANCE;
  }

  public static ApplyTransformation newInstance() {
    return new ApplyTransformation();
  }
}
