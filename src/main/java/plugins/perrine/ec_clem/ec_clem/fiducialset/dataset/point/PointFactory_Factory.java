/*
 * Supplies PointFactory instances built around a RoiProcessor: get() resolves the stored provider
 * on each call and passes the result to the constructor, while newInstance takes a RoiProcessor
 * directly.
 */
package plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;

public final class PointFactory_Factory implements Factory<PointFactory> {
  private final Provider<RoiProcessor> roiProcessorProvider;

  public PointFactory_Factory(Provider<RoiProcessor> roiProcessorProvider) {
    // The provider is kept unresolved, so no RoiProcessor is requested until get() is called.
    this.roiProcessorProvider = roiProcessorProvider;
  }

  @Override
  public PointFactory get() {
    return new PointFactory(roiProcessorProvider.get());
  }

  public static PointFactory_Factory create(Provider<RoiProcessor> roiProcessorProvider) {
    return new PointFactory_Factory(roiProcessorProvider);
  }

  public static PointFactory newInstance(RoiProcessor roiProcessor) {
    return new PointFactory(roiProcessor);
  }
}
