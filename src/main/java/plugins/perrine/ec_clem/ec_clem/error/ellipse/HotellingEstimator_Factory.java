/*
 * Makes HotellingEstimator instances without dependencies. create() hands out one static factory
 * instance, whereas get() and newInstance() each construct a new HotellingEstimator per call.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse;

import dagger.internal.Factory;

public final class HotellingEstimator_Factory implements Factory<HotellingEstimator> {
  private static final HotellingEstimator_Factory INSTANCE = new HotellingEstimator_Factory();

  @Override
  public HotellingEstimator get() {
    return new HotellingEstimator();
  }

  public static HotellingEstimator_Factory create() {
    return INSTANCE;
  }

  public static HotellingEstimator newInstance() {
    return new HotellingEstimator();
  }
}
