/*
 * Wires a SplineTransformation together with its dependencies by hand. getSplineTransformation
 * builds a new VtkPointsFactory, DatasetFactory and PointFactory, and the DatasetFactory in turn
 * pulls in a RoiFactory and the shared RegistrationParameterFactory. The constructor runs
 * initialize once to set up the providers. Only the ColorPicker and RegistrationParameterFactory
 * providers are wrapped in DoubleCheck, so those two objects are created lazily once per component
 * and shared by later calls, while all other objects are built anew on each call. The builder
 * holds no settings, so build and create give equivalent components.
 */
package plugins.perrine.ec_clem.ec_clem.transformation;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil_Factory;
import plugins.perrine.ec_clem.ec_clem.registration.AffineRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.AffineRegistrationParameterComputer_Factory;
import plugins.perrine.ec_clem.ec_clem.registration.NonLinearRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.NonLinearRegistrationParameterComputer_Factory;
import plugins.perrine.ec_clem.ec_clem.registration.RigidRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.RigidRegistrationParameterComputer_Factory;
import plugins.perrine.ec_clem.ec_clem.registration.SimilarityRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.SimilarityRegistrationParameterComputer_Factory;
import plugins.perrine.ec_clem.ec_clem.roi.ColorPicker;
import plugins.perrine.ec_clem.ec_clem.roi.ColorPicker_Factory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkAbstractTransformFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory_Factory;

public final class DaggerSplineTransformationComponent implements SplineTransformationComponent {
  /**
   * DoubleCheck memoizes this provider in initialize, so every RoiFactory built by this component
   * receives the same ColorPicker.
   */
  private Provider<ColorPicker> colorPickerProvider;
  
  /**
   * These four computer providers are unscoped, but they are read only while building the memoized
   * RegistrationParameterFactory, so each computer is in practice made once per component.
   */
  private Provider<RigidRegistrationParameterComputer> rigidRegistrationParameterComputerProvider;
  
  private Provider<SimilarityRegistrationParameterComputer> similarityRegistrationParameterComputerProvider;
  
  private Provider<NonLinearRegistrationParameterComputer> nonLinearRegistrationParameterComputerProvider;
  
  private Provider<AffineRegistrationParameterComputer> affineRegistrationParameterComputerProvider;
  
  /**
   * Memoized, so every DatasetFactory from this component shares one RegistrationParameterFactory
   * and its four computers.
   */
  private Provider<RegistrationParameterFactory> registrationParameterFactoryProvider;
  
  /**
   * The providers must be set before any getter runs, so initialize is called here; the private
   * constructor leaves builder and create as the only ways in.
   */
  private DaggerSplineTransformationComponent() {
    initialize();
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static SplineTransformationComponent create() {
    return new Builder().build();
  }
  
  private VtkAbstractTransformFactory getVtkAbstractTransformFactory() {
    return new VtkAbstractTransformFactory(new MatrixUtil());
  }
  
  private PointFactory getPointFactory() {
    return new PointFactory(new RoiProcessor());
  }
  
  /**
   * Builds new transform and point factories on every call but reuses the component's single
   * ColorPicker.
   */
  private RoiFactory getRoiFactory() {
    return new RoiFactory(
        getVtkAbstractTransformFactory(), 
        getPointFactory(), 
        colorPickerProvider.get());
  }
  
  /**
   * The DatasetFactory gets its own new RoiProcessor, separate from the one inside the
   * PointFactory that the RoiFactory uses.
   */
  private DatasetFactory getDatasetFactory() {
    return new DatasetFactory(
        new RoiProcessor(), 
        getRoiFactory(), 
        registrationParameterFactoryProvider.get());
  }
  
  @SuppressWarnings("unchecked")
  private void initialize() {
    this.colorPickerProvider = DoubleCheck.provider(ColorPicker_Factory.create());
    this.rigidRegistrationParameterComputerProvider = RigidRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.similarityRegistrationParameterComputerProvider = SimilarityRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.nonLinearRegistrationParameterComputerProvider = NonLinearRegistrationParameterComputer_Factory.create(VtkPointsFactory_Factory.create());
    this.affineRegistrationParameterComputerProvider = AffineRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    // This line must come after the four computer fields are assigned, because it captures their
    // current values; moving it earlier would pass null providers.
    this.registrationParameterFactoryProvider = DoubleCheck.provider(RegistrationParameterFactory_Factory.create(rigidRegistrationParameterComputerProvider, similarityRegistrationParameterComputerProvider, nonLinearRegistrationParameterComputerProvider, affineRegistrationParameterComputerProvider));
  }
  
  /**
   * Each call returns a distinct SplineTransformation with new direct parts; only the ColorPicker
   * and registration factory reachable from it are shared across calls.
   */
  @Override
  public SplineTransformation getSplineTransformation() {
    return new SplineTransformation(
        new VtkPointsFactory(),
        getDatasetFactory(),
        getPointFactory());
  }
  
  public static final class Builder {
    private Builder() {
    }
    
    public SplineTransformationComponent build() {
      return new DaggerSplineTransformationComponent();
    }
  }
}
