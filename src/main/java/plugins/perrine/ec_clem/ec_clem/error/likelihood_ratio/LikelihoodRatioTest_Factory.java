/*
 * Supplies LikelihoodRatioTest objects for injection: create() returns the single static factory,
 * and each get() or newInstance() call constructs a fresh LikelihoodRatioTest.
 */
package plugins.perrine.ec_clem.ec_clem.error.likelihood_ratio;

import dagger.internal.Factory;

public final class LikelihoodRatioTest_Factory implements Factory<LikelihoodRatioTest> {
  private static final LikelihoodRatioTest_Factory INSTANCE =
      new LikelihoodRatioTest_Factory();

  @Override
  public LikelihoodRatioTest get() {
    return new LikelihoodRatioTest();
  }

  public static LikelihoodRatioTest_Factory create() {
    return INSTANCE;
  }

  public static LikelihoodRatioTest newInstance() {
    return new LikelihoodRatioTest();
  }
}
