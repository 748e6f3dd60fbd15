/*
 * Builds RoiFactory objects for Dagger from three providers: a VtkAbstractTransformFactory, a
 * PointFactory and a ColorPicker. The constructor only stores the providers. Each get call asks
 * every provider once and passes the three results, in that order, to the RoiFactory constructor.
 */
package plugins.perrine.ec_clem.ec_clem.roi;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkAbstractTransformFactory;

public final class RoiFactory_Factory implements Factory<RoiFactory> {
  private final Provider<VtkAbstractTransformFactory> vtkAbstractTransformFactoryProvider;

  private final Provider<PointFactory> pointFactoryProvider;

  private final Provider<ColorPicker> colorPickerProvider;

  public RoiFactory_Factory(
      Provider<VtkAbstractTransformFactory> vtkAbstractTransformFactoryProvider,
      Provider<PointFactory> pointFactoryProvider,
      Provider<ColorPicker> colorPickerProvider) {
    this.vtkAbstractTransformFactoryProvider = vtkAbstractTransformFactoryProvider;
    this.pointFactoryProvider = pointFactoryProvider;
    this.colorPickerProvider = colorPickerProvider;
  }

  @Override
  public RoiFactory get() {
    // Whether the three dependencies are shared or new depends on the providers given to this
    // class, not on this class itself.
    return newInstance(
        vtkAbstractTransformFactoryProvider.get(),
        pointFactoryProvider.get(),
        colorPickerProvider.get());
  }

  public static RoiFactory_Factory create(
      Provider<VtkAbstractTransformFactory> vtkAbstractTransformFactoryProvider,
      Provider<PointFactory> pointFactoryProvider,
      Provider<ColorPicker> colorPickerProvider) {
    return new RoiFactory_Factory(
        vtkAbstractTransformFactoryProvider, pointFactoryProvider, colorPickerProvider);
  }

  /**
   * Lets callers that already hold the three objects build a RoiFactory without any providers.
   */
  public static RoiFactory newInstance(
      VtkAbstractTransformFactory vtkAbstractTransformFactory,
      PointFactory pointFactory,
      ColorPicker colorPicker) {
    return new RoiFactory(vtkAbstractTransformFactory, pointFactory, colorPicker);
  }
}
