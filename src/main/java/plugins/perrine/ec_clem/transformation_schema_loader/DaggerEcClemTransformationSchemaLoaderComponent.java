/*
 * Assembles the objects an EcClemTransformationSchemaLoader needs and hands them to it through its
 * setters. The constructor runs initialize, which sets up the provider fields before any getter
 * reads them. Two objects are held once per component instance, a ColorPicker and a
 * RegistrationParameterFactory, and every other object is built fresh by a private getter on each
 * call. Calling inject walks the getters from the outside in: a RoiUpdater is built from dataset,
 * ROI, listener and confidence-ellipse factories, and a schema file reader gets its XML readers
 * through setters.
 */
package plugins.perrine.ec_clem.transformation_schema_loader;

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
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkAbstractTransformFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory_Factory;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.FiducialRoiListener;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.NonFiducialRoiListener;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager_Factory;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.RoiListenerManager_MembersInjector;
import plugins.perrine.ec_clem.ec_clem.sequence_listener.SequenceListenerUtil;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader_Factory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader_MembersInjector;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlTransformationReader;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory_Factory;

/**
 * Implements the component contract, so each instance holds its own pair of shared objects; a
 * second component built by create or the builder gets a separate ColorPicker and
 * RegistrationParameterFactory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEcClemTransformationSchemaLoaderComponent implements EcClemTransformationSchemaLoaderComponent {
  // Wrapped in DoubleCheck, so the first get creates the ColorPicker and every later get returns
  // that same object; all RoiFactory instances from this component therefore share one picker.
  private Provider<ColorPicker> colorPickerProvider;

  // These four computer providers are not wrapped, so each get would build a new computer; they
  // are read only by the RegistrationParameterFactory provider, which is built once.
  private Provider<RigidRegistrationParameterComputer> rigidRegistrationParameterComputerProvider;

  private Provider<SimilarityRegistrationParameterComputer> similarityRegistrationParameterComputerProvider;

  private Provider<NonLinearRegistrationParameterComputer> nonLinearRegistrationParameterComputerProvider;

  private Provider<AffineRegistrationParameterComputer> affineRegistrationParameterComputerProvider;

  // Shared single RegistrationParameterFactory, read by the dataset factory, both covariance paths
  // and the confidence ellipse factory.
  private Provider<RegistrationParameterFactory> registrationParameterFactoryProvider;

  // Private, so instances come only from create or Builder.build; initialize must run here because
  // the getters dereference the provider fields and would fail on null otherwise.
  private DaggerEcClemTransformationSchemaLoaderComponent() {

    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  // Shortcut for builder().build(); the builder takes no settings, so the two give equivalent
  // components.
  public static EcClemTransformationSchemaLoaderComponent create() {
    return new Builder().build();
  }

  // Gets a new MatrixUtil on each call rather than a shared one.
  private VtkAbstractTransformFactory getVtkAbstractTransformFactory() {
    return new VtkAbstractTransformFactory(new MatrixUtil());
  }

  private PointFactory getPointFactory() {
    return new PointFactory(new RoiProcessor());
  }

  // Returns a new RoiFactory on each call, though the ColorPicker inside it is always the shared
  // one from colorPickerProvider.
  private RoiFactory getRoiFactory() {
    return new RoiFactory(getVtkAbstractTransformFactory(), getPointFactory(), colorPickerProvider.get());
  }

  private DatasetFactory getDatasetFactory() {
    return new DatasetFactory(new RoiProcessor(), getRoiFactory(), registrationParameterFactoryProvider.get());
  }

  private FiducialRoiListener getFiducialRoiListener() {
    return new FiducialRoiListener(new SequenceListenerUtil(), getRoiFactory());
  }

  private NonFiducialRoiListener getNonFiducialRoiListener() {
    return new NonFiducialRoiListener(getRoiFactory());
  }

  // Built in two steps: the constructor takes a SequenceListenerUtil, then
  // injectRoiListenerManager sets its three ROI listeners through setters.
  private RoiListenerManager getRoiListenerManager() {
    return injectRoiListenerManager(RoiListenerManager_Factory.newInstance(new SequenceListenerUtil()));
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

  // Combines separate 2D and 3D estimators, each with its own MatrixUtil and RotationParameters
  // objects.
  private InverseFisherInformationMatrixEstimatorFactory getInverseFisherInformationMatrixEstimatorFactory(
      ) {
    return new InverseFisherInformationMatrixEstimatorFactory(getInverseFisherInformationMatrix2DEstimator(), getInverseFisherInformationMatrix3DEstimator());
  }

  private JacobianMatrix2D getJacobianMatrix2D() {
    return new JacobianMatrix2D(new RotationParameters2D());
  }

  private JacobianMatrix3D getJacobianMatrix3D() {
    return new JacobianMatrix3D(new RotationParameters3D());
  }

  private JacobianMatrixFactory getJacobianMatrixFactory() {
    return new JacobianMatrixFactory(getJacobianMatrix2D(), getJacobianMatrix3D());
  }

  // Rigid covariance needs the shared parameter factory plus the Fisher information and Jacobian
  // factories, each of which holds a 2D and a 3D variant.
  private RigidCovarianceEstimator getRigidCovarianceEstimator() {
    return new RigidCovarianceEstimator(registrationParameterFactoryProvider.get(), getInverseFisherInformationMatrixEstimatorFactory(), getJacobianMatrixFactory());
  }

  // Pairs the affine and rigid covariance estimators.
  private CovarianceEstimatorFactory getCovarianceEstimatorFactory() {
    return new CovarianceEstimatorFactory(getAffineCovarianceEstimator(), getRigidCovarianceEstimator());
  }

  // Also takes a new HotellingEstimator alongside the shared parameter factory and the covariance
  // factory.
  private ConfidenceEllipseFactory getConfidenceEllipseFactory() {
    return new ConfidenceEllipseFactory(registrationParameterFactoryProvider.get(), getCovarianceEstimatorFactory(), new HotellingEstimator());
  }

  // One call builds five separate RoiFactory instances: one inside the DatasetFactory, one passed
  // directly, and three inside the listener manager's two fiducial listeners and one non-fiducial
  // listener. All five share the single ColorPicker.
  private RoiUpdater getRoiUpdater() {
    return new RoiUpdater(getDatasetFactory(), getRoiFactory(), new SequenceListenerUtil(), getRoiListenerManager(), getConfidenceEllipseFactory(), new SequenceSizeFactory());
  }

  private XmlToTransformationSchemaFileReader getXmlToTransformationSchemaFileReader() {
    return injectXmlToTransformationSchemaFileReader(XmlToTransformationSchemaFileReader_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    this.colorPickerProvider = DoubleCheck.provider(ColorPicker_Factory.create());
    this.rigidRegistrationParameterComputerProvider = RigidRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.similarityRegistrationParameterComputerProvider = SimilarityRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.nonLinearRegistrationParameterComputerProvider = NonLinearRegistrationParameterComputer_Factory.create(VtkPointsFactory_Factory.create());
    this.affineRegistrationParameterComputerProvider = AffineRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.registrationParameterFactoryProvider = DoubleCheck.provider(RegistrationParameterFactory_Factory.create(rigidRegistrationParameterComputerProvider, similarityRegistrationParameterComputerProvider, nonLinearRegistrationParameterComputerProvider, affineRegistrationParameterComputerProvider));
  }

  // Only public entry point for dependency injection; it sets the RoiUpdater and the schema file
  // reader on the given loader.
  @Override
  public void inject(EcClemTransformationSchemaLoader ecClemTransformationSchemaLoader) {
    injectEcClemTransformationSchemaLoader(ecClemTransformationSchemaLoader);
  }

  @CanIgnoreReturnValue
  private RoiListenerManager injectRoiListenerManager(RoiListenerManager instance) {
    // Source and target sequences each get their own FiducialRoiListener, since every
    // getFiducialRoiListener call builds a new one with its own RoiFactory.
    RoiListenerManager_MembersInjector.injectSetSourceSequenceFiducialRoiListener(instance, getFiducialRoiListener());
    RoiListenerManager_MembersInjector.injectSetTargetSequenceFiducialRoiListener(instance, getFiducialRoiListener());
    RoiListenerManager_MembersInjector.injectSetTargetSequenceNonFiducialRoiListener(instance, getNonFiducialRoiListener());
    return instance;
  }

  @CanIgnoreReturnValue
  private XmlToTransformationSchemaFileReader injectXmlToTransformationSchemaFileReader(
      XmlToTransformationSchemaFileReader instance) {
    // The reader is created with no arguments, then its XML file reader and transformation reader
    // are supplied through setters.
    XmlToTransformationSchemaFileReader_MembersInjector.injectSetXmlFileReader(instance, new XmlFileReader());
    XmlToTransformationSchemaFileReader_MembersInjector.injectSetXmlTransformationReader(instance, new XmlTransformationReader());
    return instance;
  }

  @CanIgnoreReturnValue
  private EcClemTransformationSchemaLoader injectEcClemTransformationSchemaLoader(
      EcClemTransformationSchemaLoader instance) {
    // Building the RoiUpdater here triggers the whole ROI, dataset and ellipse chain, so the
    // shared ColorPicker and RegistrationParameterFactory are created on the first inject call.
    EcClemTransformationSchemaLoader_MembersInjector.injectSetRoiUpdater(instance, getRoiUpdater());
    EcClemTransformationSchemaLoader_MembersInjector.injectSetXmlToTransformationSchemaFileReader(instance, getXmlToTransformationSchemaFileReader());
    return instance;
  }

  // Holds no configuration; each build call returns a new component with its own shared objects.
  public static final class Builder {
    private Builder() {
    }

    public EcClemTransformationSchemaLoaderComponent build() {
      return new DaggerEcClemTransformationSchemaLoaderComponent();
    }
  }
}
