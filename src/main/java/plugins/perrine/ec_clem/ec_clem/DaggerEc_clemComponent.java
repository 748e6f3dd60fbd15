/*
 * Wires the Ec_clem plugin's object graph by hand: inject() gives an Ec_clem instance a
 * transformation configuration factory and two button panels, each built by a chain of private
 * getters that call constructors directly. Only two objects are cached per component, the
 * ColorPicker and the RegistrationParameterFactory, through DoubleCheck providers set up in
 * initialize(). Every other getter builds a fresh instance, so repeated getter calls produce
 * distinct objects that share just those two. initialize() runs in the private constructor, which
 * only the Builder reaches, so the cached providers exist before any getter or inject()
 * dereferences them.
 */
package plugins.perrine.ec_clem.ec_clem;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.ConfidenceEllipseFactory;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.CovarianceEstimatorFactory;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.HotellingEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.affine.AffineCovarianceEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.InverseFisherInformationMatrixEstimatorFactory;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.JacobianMatrixFactory;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.RigidCovarianceEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.InverseFisherInformationMatrix2DEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.JacobianMatrix2D;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.RotationParameters2D;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.InverseFisherInformationMatrix3DEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.JacobianMatrix3D;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.RotationParameters3D;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.FLEComputer;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.FREComputer;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.InertiaMatrixComputer;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.TREComputerFactory;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.TargetRegistrationErrorMapFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSetFactory;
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
import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceNameFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkAbstractTransformFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory_Factory;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.FiducialRoiListener;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.NonFiducialRoiListener;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager_Factory;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager_MembersInjector;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.SequenceListenerUtil;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory_Factory;
import plugins.perrine.ec_clem.ec_clem.transformation.configuration.TransformationConfigurationFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchemaFactory;
import plugins.perrine.ec_clem.ec_clem.ui.ClearLandmarksButton;
import plugins.perrine.ec_clem.ec_clem.ui.ComputeErrorMapButton;
import plugins.perrine.ec_clem.ec_clem.ui.GuiCLEMButtons;
import plugins.perrine.ec_clem.ec_clem.ui.GuiCLEMButtons2;
import plugins.perrine.ec_clem.ec_clem.ui.MergeButton;
import plugins.perrine.ec_clem.ec_clem.ui.MonitorTargetPointButton;
import plugins.perrine.ec_clem.ec_clem.ui.ProgressBarManager;
import plugins.perrine.ec_clem.ec_clem.ui.SelectPointTypeBox;
import plugins.perrine.ec_clem.ec_clem.ui.ShowMeasuredErrorOverlaysCheckbox;
import plugins.perrine.ec_clem.ec_clem.ui.ShowPointsButton;
import plugins.perrine.ec_clem.ec_clem.ui.ShowPredictedErrorOverlaysCheckbox;
import plugins.perrine.ec_clem.ec_clem.ui.UndoButton;
import plugins.perrine.ec_clem.ec_clem.ui.UpdateTransformationButton;

/**
 * Keeps no state beyond the provider fields; building a second component yields a second, separate
 * ColorPicker and RegistrationParameterFactory.
 */
public final class DaggerEc_clemComponent implements Ec_clemComponent {

  /**
   * Wrapped in DoubleCheck, so the first get() creates the ColorPicker and every later get() on
   * this component returns that same instance; all RoiFactory objects built here therefore take
   * colours from one shared picker.
   */
  private Provider<ColorPicker> colorPickerProvider;

  /**
   * The four computer providers below are not wrapped in DoubleCheck; they are only handed to the
   * RegistrationParameterFactory factory in initialize() and are never read by the getters.
   */
  private Provider<RigidRegistrationParameterComputer> rigidRegistrationParameterComputerProvider;

  private Provider<SimilarityRegistrationParameterComputer> similarityRegistrationParameterComputerProvider;

  private Provider<NonLinearRegistrationParameterComputer> nonLinearRegistrationParameterComputerProvider;

  private Provider<AffineRegistrationParameterComputer> affineRegistrationParameterComputerProvider;

  /**
   * Memoized like colorPickerProvider, so DatasetFactory, both covariance estimators and
   * ConfidenceEllipseFactory all receive the same RegistrationParameterFactory.
   */
  private Provider<RegistrationParameterFactory> registrationParameterFactoryProvider;

  private DaggerEc_clemComponent() {

    // Must stay in the constructor: the getters call get() on colorPickerProvider and
    // registrationParameterFactoryProvider, which would throw NullPointerException while those
    // fields are still unset.
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(); the Builder takes no settings, so both paths give an identical but
   * independent component.
   */
  public static Ec_clemComponent create() {
    return new Builder().build();
  }

  /**
   * Each button gets its own new ProgressBarManager; none is shared between buttons.
   */
  private UpdateTransformationButton getUpdateTransformationButton() {
    return new UpdateTransformationButton(new ProgressBarManager());
  }

  private UndoButton getUndoButton() {
    return new UndoButton(new ProgressBarManager());
  }

  private ShowPointsButton getShowPointsButton() {
    return new ShowPointsButton(new ProgressBarManager());
  }

  private VtkAbstractTransformFactory getVtkAbstractTransformFactory() {
    return new VtkAbstractTransformFactory(new MatrixUtil());
  }

  private PointFactory getPointFactory() {
    return new PointFactory(new RoiProcessor());
  }

  /**
   * A new RoiFactory on every call, each with its own transform and point factories but the shared
   * ColorPicker from colorPickerProvider.
   */
  private RoiFactory getRoiFactory() {
    return new RoiFactory(
        getVtkAbstractTransformFactory(), getPointFactory(), colorPickerProvider.get());
  }

  private FiducialRoiListener getFiducialRoiListener() {
    return new FiducialRoiListener(new SequenceListenerUtil(), getRoiFactory());
  }

  private NonFiducialRoiListener getNonFiducialRoiListener() {
    return new NonFiducialRoiListener(getRoiFactory());
  }

  /**
   * Creates the manager through its factory, then sets its three listener fields in
   * injectRoiListenerManager. Not cached: one inject() builds three managers, one for
   * SelectPointTypeBox and one for each of the two RoiUpdater objects behind the overlay
   * checkboxes.
   */
  private RoiListenerManager getRoiListenerManager() {
    return injectRoiListenerManager(RoiListenerManager_Factory.newInstance(new SequenceListenerUtil()));
  }

  private SelectPointTypeBox getSelectPointTypeBox() {
    return new SelectPointTypeBox(getRoiListenerManager());
  }

  private GuiCLEMButtons getGuiCLEMButtons() {
    return new GuiCLEMButtons(
        getUpdateTransformationButton(),
        new ClearLandmarksButton(),
        getUndoButton(),
        getShowPointsButton(),
        getSelectPointTypeBox(),
        new MergeButton());
  }

  /**
   * Not cached; getTREComputerFactory alone builds two DatasetFactory objects, one directly and
   * one through the schema and fiducial set factories, though all use the one
   * RegistrationParameterFactory.
   */
  private DatasetFactory getDatasetFactory() {
    return new DatasetFactory(
        new RoiProcessor(), getRoiFactory(), registrationParameterFactoryProvider.get());
  }

  private FiducialSetFactory getFiducialSetFactory() {
    return new FiducialSetFactory(getDatasetFactory());
  }

  private TransformationSchemaFactory getTransformationSchemaFactory() {
    return new TransformationSchemaFactory(
        getFiducialSetFactory(), new SequenceSizeFactory(), new SequenceNameFactory());
  }

  /**
   * Each TRE computer factory gets fresh inertia, FRE and FLE computers plus its own schema and
   * dataset factories.
   */
  private TREComputerFactory getTREComputerFactory() {
    return new TREComputerFactory(
        new InertiaMatrixComputer(),
        new FREComputer(),
        new FLEComputer(),
        getTransformationSchemaFactory(),
        getDatasetFactory());
  }

  private TargetRegistrationErrorMapFactory getTargetRegistrationErrorMapFactory() {
    return new TargetRegistrationErrorMapFactory(getTREComputerFactory());
  }

  /**
   * The error-map button sits on top of a TargetRegistrationErrorMapFactory and TREComputerFactory
   * chain that is rebuilt on each call.
   */
  private ComputeErrorMapButton getComputeErrorMapButton() {
    return new ComputeErrorMapButton(
        getTargetRegistrationErrorMapFactory(), new ProgressBarManager());
  }

  private AffineCovarianceEstimator getAffineCovarianceEstimator() {
    return new AffineCovarianceEstimator(registrationParameterFactoryProvider.get(), new MatrixUtil());
  }

  private InverseFisherInformationMatrix2DEstimator getInverseFisherInformationMatrix2DEstimator() {
    return new InverseFisherInformationMatrix2DEstimator(new MatrixUtil(), new RotationParameters2D());
  }

  private InverseFisherInformationMatrix3DEstimator getInverseFisherInformationMatrix3DEstimator() {
    return new InverseFisherInformationMatrix3DEstimator(new MatrixUtil(), new RotationParameters3D());
  }

  private InverseFisherInformationMatrixEstimatorFactory getInverseFisherInformationMatrixEstimatorFactory(
      ) {
    return new InverseFisherInformationMatrixEstimatorFactory(
        getInverseFisherInformationMatrix2DEstimator(), getInverseFisherInformationMatrix3DEstimator());
  }

  /**
   * The 2D and 3D Jacobian builders each get their own rotation parameter object, separate from
   * those given to the Fisher information estimators.
   */
  private JacobianMatrix2D getJacobianMatrix2D() {
    return new JacobianMatrix2D(new RotationParameters2D());
  }

  private JacobianMatrix3D getJacobianMatrix3D() {
    return new JacobianMatrix3D(new RotationParameters3D());
  }

  private JacobianMatrixFactory getJacobianMatrixFactory() {
    return new JacobianMatrixFactory(getJacobianMatrix2D(), getJacobianMatrix3D());
  }

  private RigidCovarianceEstimator getRigidCovarianceEstimator() {
    return new RigidCovarianceEstimator(
        registrationParameterFactoryProvider.get(),
        getInverseFisherInformationMatrixEstimatorFactory(),
        getJacobianMatrixFactory());
  }

  /**
   * Bundles one affine and one rigid covariance estimator; both draw on the shared
   * RegistrationParameterFactory.
   */
  private CovarianceEstimatorFactory getCovarianceEstimatorFactory() {
    return new CovarianceEstimatorFactory(
        getAffineCovarianceEstimator(), getRigidCovarianceEstimator());
  }

  private ConfidenceEllipseFactory getConfidenceEllipseFactory() {
    return new ConfidenceEllipseFactory(
        registrationParameterFactoryProvider.get(),
        getCovarianceEstimatorFactory(),
        new HotellingEstimator());
  }

  /**
   * Each RoiUpdater gets its own dataset and ROI factories and its own RoiListenerManager, so two
   * updaters built here share none of those objects.
   */
  private RoiUpdater getRoiUpdater() {
    return new RoiUpdater(
        getDatasetFactory(),
        getRoiFactory(),
        new SequenceListenerUtil(),
        getRoiListenerManager(),
        getConfidenceEllipseFactory(),
        new SequenceSizeFactory());
  }

  /**
   * This checkbox and the measured-error checkbox below each receive a separate RoiUpdater from
   * getRoiUpdater().
   */
  private ShowPredictedErrorOverlaysCheckbox getShowPredictedErrorOverlaysCheckbox() {
    return new ShowPredictedErrorOverlaysCheckbox(getRoiUpdater());
  }

  private ShowMeasuredErrorOverlaysCheckbox getShowMeasuredErrorOverlaysCheckbox() {
    return new ShowMeasuredErrorOverlaysCheckbox(getRoiUpdater());
  }

  /**
   * Second panel, injected into Ec_clem as the rigid-specific buttons; it holds the error map
   * button, the target point monitor and both overlay checkboxes.
   */
  private GuiCLEMButtons2 getGuiCLEMButtons2() {
    return new GuiCLEMButtons2(
        getComputeErrorMapButton(),
        new MonitorTargetPointButton(),
        getShowPredictedErrorOverlaysCheckbox(),
        getShowMeasuredErrorOverlaysCheckbox());
  }

  /**
   * The four computer providers are assigned before registrationParameterFactoryProvider because
   * they are passed into its factory as arguments; moving that assignment up would pass null
   * fields. DoubleCheck makes the RegistrationParameterFactory get built once, on the first get().
   */
  private void initialize() {
    this.colorPickerProvider = DoubleCheck.provider(ColorPicker_Factory.create());
    this.rigidRegistrationParameterComputerProvider =
        RigidRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.similarityRegistrationParameterComputerProvider =
        SimilarityRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.nonLinearRegistrationParameterComputerProvider =
        NonLinearRegistrationParameterComputer_Factory.create(VtkPointsFactory_Factory.create());
    this.affineRegistrationParameterComputerProvider =
        AffineRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.registrationParameterFactoryProvider =
        DoubleCheck.provider(
            RegistrationParameterFactory_Factory.create(
                rigidRegistrationParameterComputerProvider,
                similarityRegistrationParameterComputerProvider,
                nonLinearRegistrationParameterComputerProvider,
                affineRegistrationParameterComputerProvider));
  }

  /**
   * Each call builds a fresh configuration factory and fresh button panels for the given instance;
   * only the two cached objects carry over between calls.
   */
  @Override
  public void inject(Ec_clem ec_clem) {
    injectEc_clem(ec_clem);
  }

  @CanIgnoreReturnValue
  private RoiListenerManager injectRoiListenerManager(RoiListenerManager instance) {
    RoiListenerManager_MembersInjector.injectSetSourceSequenceFiducialRoiListener(
        instance, getFiducialRoiListener());
    RoiListenerManager_MembersInjector.injectSetTargetSequenceFiducialRoiListener(
        instance, getFiducialRoiListener());
    RoiListenerManager_MembersInjector.injectSetTargetSequenceNonFiducialRoiListener(
        instance, getNonFiducialRoiListener());
    return instance;
  }

  @CanIgnoreReturnValue
  private Ec_clem injectEc_clem(Ec_clem instance) {
    Ec_clem_MembersInjector.injectSetTransformationConfigurationFactory(
        instance, new TransformationConfigurationFactory());
    Ec_clem_MembersInjector.injectSetGuiCLEMButtons(instance, getGuiCLEMButtons());
    Ec_clem_MembersInjector.injectSetRigidspecificbutton(instance, getGuiCLEMButtons2());
    return instance;
  }

  /**
   * Has no modules or bound instances to collect, so build() only invokes the private constructor.
   */
  public static final class Builder {
    private Builder() {}

    public Ec_clemComponent build() {
      return new DaggerEc_clemComponent();
    }
  }
}
