/*
 * Builds SplineTransformation objects from providers of a VtkPointsFactory, a DatasetFactory and a
 * PointFactory. Each get call asks every provider once and passes the results to the constructor
 * in that order. create only stores the providers. newInstance skips providers entirely and takes
 * the three dependencies directly.
 */
package plugins.perrine.ec_clem.ec_clem.transformation;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory;

public final class SplineTransformation_Factory implements Factory<SplineTransformation> {
  private final Provider<VtkPointsFactory> vtkPointsFactoryProvider;
  
  private final Provider<DatasetFactory> datasetFactoryProvider;
  
  private final Provider<PointFactory> pointFactoryProvider;
  
  /**
   * Stores the providers unchecked; a null one surfaces only when get calls it.
   */
  public SplineTransformation_Factory(
      Provider<VtkPointsFactory> vtkPointsFactoryProvider,
      Provider<DatasetFactory> datasetFactoryProvider,
      Provider<PointFactory> pointFactoryProvider) {
    this.vtkPointsFactoryProvider = vtkPointsFactoryProvider;
    this.datasetFactoryProvider = datasetFactoryProvider;
    this.pointFactoryProvider = pointFactoryProvider;
  }
  
  /**
   * Each call gives a new SplineTransformation, and whether its three parts are shared is decided
   * by the providers rather than by this method.
   */
  @Override
  public SplineTransformation get() {
    return new SplineTransformation(
        vtkPointsFactoryProvider.get(), 
        datasetFactoryProvider.get(), 
        pointFactoryProvider.get());
  }
  
  public static SplineTransformation_Factory create(
      Provider<VtkPointsFactory> vtkPointsFactoryProvider,
      Provider<DatasetFactory> datasetFactoryProvider,
      Provider<PointFactory> pointFactoryProvider) {
    return new SplineTransformation_Factory(vtkPointsFactoryProvider, datasetFactoryProvider, pointFactoryProvider);
  }

  /**
   * Uses the same construction as get but with instances already in hand, so the caller controls
   * sharing.
   */
  public static SplineTransformation newInstance(
      VtkPointsFactory vtkPointsFactory,
      DatasetFactory datasetFactory,
      PointFactory pointFactory) {
    return new SplineTransformation(
        vtkPointsFactory, 
        datasetFactory, 
        pointFactory);
  }
}
