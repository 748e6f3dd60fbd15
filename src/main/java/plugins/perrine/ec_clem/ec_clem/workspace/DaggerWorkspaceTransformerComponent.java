/*
 * Builds the full set of collaborators a WorkspaceTransformer needs and hands them over through
 * its setters. initialize() creates the providers once for each component. Only ColorPicker and
 * RegistrationParameterFactory are wrapped in DoubleCheck, so those two are shared within one
 * component. Every other object is built fresh each time a private getter runs. The getters call
 * one another in a tree; for example getRoiUpdater pulls in dataset, ROI, listener-manager and
 * ellipse factories, and each of those rebuilds its own subtree. The private constructor runs
 * initialize() before anything else, which the getters rely on because they read the provider
 * fields.
 */
package plugins.perrine.ec_clem.ec_clem.workspace;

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
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceNameFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkAbstractTransformFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkImageGridSourceFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory_Factory;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.FiducialRoiListener;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.NonFiducialRoiListener;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager_Factory;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager_MembersInjector;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.SequenceListenerUtil;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.MatrixToCsvFormatter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFileWriter_Factory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFileWriter_MembersInjector;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFormatter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.xml.TransformationToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter_Factory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter_MembersInjector;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.XmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.XmlTransformationWriter;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory_Factory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchemaFactory;

/**
 * Instances exist only through builder() or create(), since the constructor is private; inject is
 * the single public operation.
 */
public final class DaggerWorkspaceTransformerComponent implements WorkspaceTransformerComponent {
  /**
   * Memoized by DoubleCheck, so every RoiFactory built by getRoiFactory in this component receives
   * the same ColorPicker.
   */
  private Provider<ColorPicker> colorPickerProvider;

  /**
   * Unscoped: each get() builds a new computer, and it is read only when the registration
   * parameter factory is constructed.
   */
  private Provider<RigidRegistrationParameterComputer>
      rigidRegistrationParameterComputerProvider;

  private Provider<SimilarityRegistrationParameterComputer>
      similarityRegistrationParameterComputerProvider;

  private Provider<NonLinearRegistrationParameterComputer>
      nonLinearRegistrationParameterComputerProvider;

  private Provider<AffineRegistrationParameterComputer>
      affineRegistrationParameterComputerProvider;

  /**
   * Memoized, so DatasetFactory, both covariance estimators, ConfidenceEllipseFactory and
   * WorkspaceTransformer all receive one shared RegistrationParameterFactory per component.
   */
  private Provider<RegistrationParameterFactory> registrationParameterFactoryProvider;

  /**
   * The providers must be assigned here, because any getter called with them still null would
   * throw a NullPointerException.
   */
  private DaggerWorkspaceTransformerComponent() {

    initialize();
  }

  /**
   * Builder takes no settings, so builder().build() and create() give equivalent components.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static WorkspaceTransformerComponent create() {
    return new Builder().build();
  }

  /**
   * A new MatrixUtil is made on every call; nothing here is shared between callers.
   */
  private VtkAbstractTransformFactory getVtkAbstractTransformFactory() {
    return new VtkAbstractTransformFactory(new MatrixUtil());
  }

  /**
   * This RoiProcessor is separate from the one getDatasetFactory creates.
   */
  private PointFactory getPointFactory() {
    return new PointFactory(new RoiProcessor());
  }

  /**
   * Called from getDatasetFactory, both ROI listeners and getRoiUpdater, so one inject call builds
   * several RoiFactory instances; only their ColorPicker is common.
   */
  private RoiFactory getRoiFactory() {
    return new RoiFactory(
        getVtkAbstractTransformFactory(), getPointFactory(), colorPickerProvider.get());
  }

  /**
   * Each call nests a fresh RoiFactory and RoiProcessor but reuses the memoized
   * RegistrationParameterFactory.
   */
  private DatasetFactory getDatasetFactory() {
    return new DatasetFactory(
        new RoiProcessor(), getRoiFactory(), registrationParameterFactoryProvider.get());
  }

  private FiducialSetFactory getFiducialSetFactory() {
    return new FiducialSetFactory(getDatasetFactory());
  }

  /**
   * Pulls in a whole FiducialSetFactory → DatasetFactory → RoiFactory chain of its own.
   */
  private TransformationSchemaFactory getTransformationSchemaFactory() {
    return new TransformationSchemaFactory(
        getFiducialSetFactory(), new SequenceSizeFactory(), new SequenceNameFactory());
  }

  /**
   * The schema factory and DatasetFactory given here are separate instances from those passed
   * directly to WorkspaceTransformer, since each getter call builds anew.
   */
  private TREComputerFactory getTREComputerFactory() {
    return new TREComputerFactory(
        new InertiaMatrixComputer(),
        new FREComputer(),
        new FLEComputer(),
        getTransformationSchemaFactory(),
        getDatasetFactory());
  }

  private SequenceFactory getSequenceFactory() {
    return new SequenceFactory(new VtkImageGridSourceFactory());
  }

  /**
   * The writer is created with no arguments and its XML writers are set afterwards through
   * setters, so it is incomplete until the inject helper returns.
   */
  private TransformationSchemaToXmlFileWriter getTransformationSchemaToXmlFileWriter() {
    return injectTransformationSchemaToXmlFileWriter(
        TransformationSchemaToXmlFileWriter_Factory.newInstance());
  }

  private TransformationToCsvFormatter getTransformationToCsvFormatter() {
    return new TransformationToCsvFormatter(new MatrixToCsvFormatter());
  }

  /**
   * Same create-then-set pattern: the CSV formatter is supplied through a setter rather than the
   * constructor.
   */
  private TransformationToCsvFileWriter getTransformationToCsvFileWriter() {
    return injectTransformationToCsvFileWriter(TransformationToCsvFileWriter_Factory.newInstance());
  }

  private FiducialRoiListener getFiducialRoiListener() {
    return new FiducialRoiListener(new SequenceListenerUtil(), getRoiFactory());
  }

  private NonFiducialRoiListener getNonFiducialRoiListener() {
    return new NonFiducialRoiListener(getRoiFactory());
  }

  /**
   * The manager gets its SequenceListenerUtil through the constructor, and its three listeners are
   * set afterwards by injectRoiListenerManager.
   */
  private RoiListenerManager getRoiListenerManager() {
    return injectRoiListenerManager(
        RoiListenerManager_Factory.newInstance(new SequenceListenerUtil()));
  }

  /**
   * The affine estimator and the rigid one built below share the memoized
   * RegistrationParameterFactory but get separate MatrixUtil objects.
   */
  private AffineCovarianceEstimator getAffineCovarianceEstimator() {
    return new AffineCovarianceEstimator(registrationParameterFactoryProvider.get(),
        new MatrixUtil());
  }

  private InverseFisherInformationMatrix2DEstimator
      getInverseFisherInformationMatrix2DEstimator() {
    return new InverseFisherInformationMatrix2DEstimator(
        new MatrixUtil(), new RotationParameters2D());
  }

  private InverseFisherInformationMatrix3DEstimator
      getInverseFisherInformationMatrix3DEstimator() {
    return new InverseFisherInformationMatrix3DEstimator(
        new MatrixUtil(), new RotationParameters3D());
  }

  /**
   * Both the 2D and 3D estimators are always built, whatever the dimension of the data later
   * handled.
   */
  private InverseFisherInformationMatrixEstimatorFactory
      getInverseFisherInformationMatrixEstimatorFactory() {
    return new InverseFisherInformationMatrixEstimatorFactory(
        getInverseFisherInformationMatrix2DEstimator(),
        getInverseFisherInformationMatrix3DEstimator());
  }

  private JacobianMatrix2D getJacobianMatrix2D() {
    return new JacobianMatrix2D(new RotationParameters2D());
  }

  private JacobianMatrix3D getJacobianMatrix3D() {
    return new JacobianMatrix3D(new RotationParameters3D());
  }

  /**
   * Like the estimator factory above, it always holds both the 2D and 3D Jacobian variants.
   */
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
   * Builds the whole affine and rigid estimation subtree on each call, including four
   * RotationParameters objects.
   */
  private CovarianceEstimatorFactory getCovarianceEstimatorFactory() {
    return new CovarianceEstimatorFactory(
        getAffineCovarianceEstimator(), getRigidCovarianceEstimator());
  }

  /**
   * Third consumer of the shared RegistrationParameterFactory, alongside the covariance estimators
   * it wraps.
   */
  private ConfidenceEllipseFactory getConfidenceEllipseFactory() {
    return new ConfidenceEllipseFactory(
        registrationParameterFactoryProvider.get(),
        getCovarianceEstimatorFactory(),
        new HotellingEstimator());
  }

  /**
   * This is the deepest subtree: it builds another DatasetFactory, a RoiFactory, a listener
   * manager with three more RoiFactory instances, and the full ellipse chain.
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

  private void initialize() {

    // DoubleCheck.provider calls the wrapped factory on the first get() only and returns the
    // cached instance afterwards, with double-checked locking for thread safety.
    this.colorPickerProvider = DoubleCheck.provider(ColorPicker_Factory.create());

    // Not wrapped, so every get() builds a new rigid computer with its own MatrixUtil.
    this.rigidRegistrationParameterComputerProvider =
        RigidRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());

    this.similarityRegistrationParameterComputerProvider =
        SimilarityRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());

    this.nonLinearRegistrationParameterComputerProvider =
        NonLinearRegistrationParameterComputer_Factory.create(VtkPointsFactory_Factory.create());

    this.affineRegistrationParameterComputerProvider =
        AffineRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());

    // Memoizing this wrapper is what makes one RegistrationParameterFactory per component; the
    // four computers inside it are fixed when it is first built.
    this.registrationParameterFactoryProvider =
        DoubleCheck.provider(
            RegistrationParameterFactory_Factory.create(
                rigidRegistrationParameterComputerProvider,
                similarityRegistrationParameterComputerProvider,
                nonLinearRegistrationParameterComputerProvider,
                affineRegistrationParameterComputerProvider));
  }

  /**
   * Each call builds a new object graph for the given transformer; only ColorPicker and
   * RegistrationParameterFactory carry over between calls on the same component.
   */
  @Override
  public void inject(WorkspaceTransformer workspaceTransformer) {
    injectWorkspaceTransformer(workspaceTransformer);
  }

  /**
   * Return value may be ignored, because the setters change the passed instance in place.
   */
  @CanIgnoreReturnValue
  private TransformationSchemaToXmlFileWriter injectTransformationSchemaToXmlFileWriter(
      TransformationSchemaToXmlFileWriter instance) {
    TransformationSchemaToXmlFileWriter_MembersInjector.injectSetXmlFileWriter(
        instance, new XmlFileWriter());
    TransformationSchemaToXmlFileWriter_MembersInjector.injectSetXmlWriter(
        instance, new XmlTransformationWriter());
    return instance;
  }

  @CanIgnoreReturnValue
  private TransformationToCsvFileWriter injectTransformationToCsvFileWriter(
      TransformationToCsvFileWriter instance) {
    TransformationToCsvFileWriter_MembersInjector.injectSetTransformationToCsvFormatter(
        instance, getTransformationToCsvFormatter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RoiListenerManager injectRoiListenerManager(RoiListenerManager instance) {
    // Source and target sequences each get their own FiducialRoiListener, so their RoiFactory
    // instances are not shared.
    RoiListenerManager_MembersInjector.injectSetSourceSequenceFiducialRoiListener(
        instance, getFiducialRoiListener());
    RoiListenerManager_MembersInjector.injectSetTargetSequenceFiducialRoiListener(
        instance, getFiducialRoiListener());
    RoiListenerManager_MembersInjector.injectSetTargetSequenceNonFiducialRoiListener(
        instance, getNonFiducialRoiListener());
    return instance;
  }

  /**
   * Calls every setter WorkspaceTransformer exposes for injection; a new setter there needs a
   * matching line here or it stays unset.
   */
  @CanIgnoreReturnValue
  private WorkspaceTransformer injectWorkspaceTransformer(WorkspaceTransformer instance) {
    WorkspaceTransformer_MembersInjector.injectSetTransformationSchemaFactory(
        instance, getTransformationSchemaFactory());
    WorkspaceTransformer_MembersInjector.injectSetTreComputerFactory(
        instance, getTREComputerFactory());
    WorkspaceTransformer_MembersInjector.injectSetSequenceFactory(
        instance, getSequenceFactory());
    WorkspaceTransformer_MembersInjector.injectSetTransformationSchemaToXmlFileWriter(
        instance, getTransformationSchemaToXmlFileWriter());
    WorkspaceTransformer_MembersInjector.injectSetTransformationToCsvFileWriter(
        instance, getTransformationToCsvFileWriter());
    // The one collaborator that is the same object as those held inside the dataset, covariance
    // and ellipse factories.
    WorkspaceTransformer_MembersInjector.injectSetRegistrationParameterFactory(
        instance, registrationParameterFactoryProvider.get());
    WorkspaceTransformer_MembersInjector.injectSetRoiUpdater(instance, getRoiUpdater());
    // A separate DatasetFactory from the one inside the RoiUpdater set just above, though both
    // share the registration parameter factory.
    WorkspaceTransformer_MembersInjector.injectSetDatasetFactory(
        instance, getDatasetFactory());
    // Built directly with no dependencies and no setter injection.
    WorkspaceTransformer_MembersInjector.injectSetTransformationToXmlFileWriter(
        instance, new TransformationToXmlFileWriter());
    return instance;
  }

  /**
   * Holds no configuration; it exists only to give the builder()/build() entry point.
   */
  public static final class Builder {
    private Builder() {}

    public WorkspaceTransformerComponent build() {
      return new DaggerWorkspaceTransformerComponent();
    }
  }
}
