/*
 * Builds the object graph that EcClemError needs and sets it on a given instance. Constructing the
 * component runs initialize, which wires providers for the four registration parameter computers
 * into one memoized RegistrationParameterFactory, plus a memoized ColorPicker. Every inject call
 * then walks the private get methods, which create fresh collaborators with new and reuse only
 * those two memoized objects. The results reach EcClemError's setters through the static helpers
 * of EcClemError_MembersInjector.
 */
package plugins.perrine.ec_clem.error;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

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
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceNameFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkAbstractTransformFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory_Factory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.MatrixToCsvFormatter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFileWriter_Factory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFileWriter_MembersInjector;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFormatter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader_Factory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader_MembersInjector;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlTransformationReader;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory_Factory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchemaFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEcClemErrorComponent implements EcClemErrorComponent {
  // The four computer providers are not memoized themselves; in this component they are read only
  // when the RegistrationParameterFactory provider is built, and that provider is memoized.
  private Provider<RigidRegistrationParameterComputer> rigidRegistrationParameterComputerProvider;

  private Provider<SimilarityRegistrationParameterComputer> similarityRegistrationParameterComputerProvider;

  private Provider<NonLinearRegistrationParameterComputer> nonLinearRegistrationParameterComputerProvider;

  private Provider<AffineRegistrationParameterComputer> affineRegistrationParameterComputerProvider;

  private Provider<RegistrationParameterFactory> registrationParameterFactoryProvider;

  private Provider<ColorPicker> colorPickerProvider;

  // Private, so instances come only from Builder.build or create; initialize must run here because
  // the get and inject methods read the provider fields it assigns.
  private DaggerEcClemErrorComponent() {

    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  // Same result as builder().build(); the builder takes no settings, so the two are
  // interchangeable.
  public static EcClemErrorComponent create() {
    return new Builder().build();
  }

  private XmlToTransformationSchemaFileReader getXmlToTransformationSchemaFileReader(
  ) {
    return
        injectXmlToTransformationSchemaFileReader(XmlToTransformationSchemaFileReader_Factory.newInstance());
  }

  // Unscoped: each call returns a new formatter, and one inject call makes two of them, one set
  // directly on EcClemError and one inside the CSV file writer.
  private TransformationToCsvFormatter getTransformationToCsvFormatter() {
    return new TransformationToCsvFormatter(new MatrixToCsvFormatter());
  }

  private VtkAbstractTransformFactory getVtkAbstractTransformFactory() {
    return new VtkAbstractTransformFactory(new MatrixUtil());
  }

  private PointFactory getPointFactory() {
    return new PointFactory(new RoiProcessor());
  }

  // Each RoiFactory gets its own transform and point factories but the single component-wide
  // ColorPicker from the memoized provider.
  private RoiFactory getRoiFactory() {
    return new RoiFactory(getVtkAbstractTransformFactory(), getPointFactory(), colorPickerProvider.get());
  }

  private DatasetFactory getDatasetFactory() {
    return new DatasetFactory(new RoiProcessor(), getRoiFactory(), registrationParameterFactoryProvider.get());
  }

  private FiducialSetFactory getFiducialSetFactory() {
    return new FiducialSetFactory(getDatasetFactory());
  }

  private TransformationSchemaFactory getTransformationSchemaFactory() {
    return new TransformationSchemaFactory(getFiducialSetFactory(), new SequenceSizeFactory(), new SequenceNameFactory());
  }

  // Calls getDatasetFactory twice, once through the schema and fiducial set factories and once
  // directly, so it holds two distinct DatasetFactory objects that still share the one
  // RegistrationParameterFactory and ColorPicker. Each DatasetFactory also creates two
  // RoiProcessor objects, one direct and one in its PointFactory, so one TREComputerFactory brings
  // four.
  private TREComputerFactory getTREComputerFactory() {
    return new TREComputerFactory(new InertiaMatrixComputer(), new FREComputer(), new FLEComputer(), getTransformationSchemaFactory(), getDatasetFactory());
  }

  private TargetRegistrationErrorMapFactory getTargetRegistrationErrorMapFactory() {
    return new TargetRegistrationErrorMapFactory(getTREComputerFactory());
  }

  private TransformationToCsvFileWriter getTransformationToCsvFileWriter() {
    return injectTransformationToCsvFileWriter(TransformationToCsvFileWriter_Factory.newInstance());
  }

  // Order matters: the four computer provider fields are read when the
  // RegistrationParameterFactory provider is created, so moving their assignments below it would
  // pass null providers. DoubleCheck.provider memoizes its delegate, so the factory and the color
  // picker are each built once, on the first get, and then returned for the life of this
  // component.
  private void initialize() {
    this.rigidRegistrationParameterComputerProvider = RigidRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.similarityRegistrationParameterComputerProvider = SimilarityRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.nonLinearRegistrationParameterComputerProvider = NonLinearRegistrationParameterComputer_Factory.create(VtkPointsFactory_Factory.create());
    this.affineRegistrationParameterComputerProvider = AffineRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.registrationParameterFactoryProvider = DoubleCheck.provider(RegistrationParameterFactory_Factory.create(rigidRegistrationParameterComputerProvider, similarityRegistrationParameterComputerProvider, nonLinearRegistrationParameterComputerProvider, affineRegistrationParameterComputerProvider));
    this.colorPickerProvider = DoubleCheck.provider(ColorPicker_Factory.create());
  }

  // Every call builds a new set of unscoped collaborators, so EcClemError objects injected by the
  // same component share only the memoized RegistrationParameterFactory and ColorPicker within
  // their graphs.
  @Override
  public void inject(EcClemError ecClemError) {
    injectEcClemError(ecClemError);
  }

  // Fills the reader's two setters with new XmlFileReader and XmlTransformationReader objects and
  // returns the same instance so it can be used inline.
  @CanIgnoreReturnValue
  private XmlToTransformationSchemaFileReader injectXmlToTransformationSchemaFileReader(
      XmlToTransformationSchemaFileReader instance) {
    XmlToTransformationSchemaFileReader_MembersInjector.injectSetXmlFileReader(instance, new XmlFileReader());
    XmlToTransformationSchemaFileReader_MembersInjector.injectSetXmlTransformationReader(instance, new XmlTransformationReader());
    return instance;
  }

  @CanIgnoreReturnValue
  private TransformationToCsvFileWriter injectTransformationToCsvFileWriter(
      TransformationToCsvFileWriter instance) {
    TransformationToCsvFileWriter_MembersInjector.injectSetTransformationToCsvFormatter(instance, getTransformationToCsvFormatter());
    return instance;
  }

  // Sets the five dependencies in a fixed order through the static helpers, so no
  // EcClemError_MembersInjector object or per-dependency provider is created; a getter that throws
  // leaves the earlier setters applied.
  @CanIgnoreReturnValue
  private EcClemError injectEcClemError(EcClemError instance) {
    EcClemError_MembersInjector.injectSetXmlToTransformationSchemaFileReader(instance, getXmlToTransformationSchemaFileReader());
    EcClemError_MembersInjector.injectSetRegistrationParameterFactory(instance, registrationParameterFactoryProvider.get());
    EcClemError_MembersInjector.injectSetTransformationToCsvFormatter(instance, getTransformationToCsvFormatter());
    EcClemError_MembersInjector.injectSetTargetRegistrationErrorMapFactory(instance, getTargetRegistrationErrorMapFactory());
    EcClemError_MembersInjector.injectSetTransformationToCsvFileWriter(instance, getTransformationToCsvFileWriter());
    return instance;
  }

  // Takes no modules or parameters; build creates a fresh component each time, so every call
  // yields its own separate memoized objects.
  public static final class Builder {
    private Builder() {
    }

    public EcClemErrorComponent build() {
      return new DaggerEcClemErrorComponent();
    }
  }
}
