/*
 * Wires the dependencies of an EcClemCascadeTransform by hand through Dagger's runtime classes.
 * Building a component runs initialize once to set up the provider chain for the registration
 * computers. Each call to inject then creates a fresh XML schema reader and writer, and a fresh
 * transformation writer. It fetches the shared RegistrationParameterFactory and passes all four to
 * the target's setters. The component holds no other state, so one instance can inject any number
 * of transforms.
 */
package plugins.perrine.ec_clem.cascade_transform;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil_Factory;
import plugins.perrine.ec_clem.ec_clem.registration.AffineRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.AffineRegistrationParameterComputer_Factory;
import plugins.perrine.ec_clem.ec_clem.registration.NonLinearRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.NonLinearRegistrationParameterComputer_Factory;
import plugins.perrine.ec_clem.ec_clem.registration.RigidRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.RigidRegistrationParameterComputer_Factory;
import plugins.perrine.ec_clem.ec_clem.registration.SimilarityRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.SimilarityRegistrationParameterComputer_Factory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory_Factory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.xml.TransformationToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader_Factory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader_MembersInjector;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlTransformationReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter_Factory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter_MembersInjector;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.XmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.XmlTransformationWriter;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory_Factory;

public final class DaggerEcClemCascadeTransformComponent implements EcClemCascadeTransformComponent {
  /**
   * The four computer providers are read only in initialize, where they are passed to the
   * RegistrationParameterFactory provider; no other method uses them afterwards.
   */
  private Provider<RigidRegistrationParameterComputer> rigidRegistrationParameterComputerProvider;

  private Provider<SimilarityRegistrationParameterComputer> similarityRegistrationParameterComputerProvider;

  private Provider<NonLinearRegistrationParameterComputer> nonLinearRegistrationParameterComputerProvider;

  private Provider<AffineRegistrationParameterComputer> affineRegistrationParameterComputerProvider;

  /**
   * Set by initialize and read by every inject call, so all transforms injected by one component
   * share what this provider returns.
   */
  private Provider<RegistrationParameterFactory> registrationParameterFactoryProvider;

  /**
   * The constructor is private and reached only through Builder.build, so initialize runs exactly
   * once per component.
   */
  private DaggerEcClemCascadeTransformComponent() {

    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same result as builder().build(); the Builder takes no settings, so the two routes are
   * interchangeable.
   */
  public static EcClemCascadeTransformComponent create() {
    return new Builder().build();
  }

  /**
   * Each call builds a new reader with its own new XmlFileReader and XmlTransformationReader, so
   * two injected transforms never get the same reader object.
   */
  private XmlToTransformationSchemaFileReader getXmlToTransformationSchemaFileReader() {
    return injectXmlToTransformationSchemaFileReader(XmlToTransformationSchemaFileReader_Factory.newInstance());
  }

  /**
   * Like the reader getter, each call yields a new writer with its own new XmlFileWriter and
   * XmlTransformationWriter.
   */
  private TransformationSchemaToXmlFileWriter getTransformationSchemaToXmlFileWriter() {
    return injectTransformationSchemaToXmlFileWriter(TransformationSchemaToXmlFileWriter_Factory.newInstance());
  }

  private void initialize() {
    // The computer providers must be assigned before the last statement, which captures them;
    // reordering would hand null providers to RegistrationParameterFactory_Factory.create.
    this.rigidRegistrationParameterComputerProvider = RigidRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.similarityRegistrationParameterComputerProvider = SimilarityRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    this.nonLinearRegistrationParameterComputerProvider = NonLinearRegistrationParameterComputer_Factory.create(VtkPointsFactory_Factory.create());
    this.affineRegistrationParameterComputerProvider = AffineRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create());
    // DoubleCheck.provider builds the factory lazily on the first get and returns that same object
    // on later calls, even across threads, which makes it one per component.
    this.registrationParameterFactoryProvider = DoubleCheck.provider(RegistrationParameterFactory_Factory.create(rigidRegistrationParameterComputerProvider, similarityRegistrationParameterComputerProvider, nonLinearRegistrationParameterComputerProvider, affineRegistrationParameterComputerProvider));
  }

  @Override
  public void inject(EcClemCascadeTransform ecClemCascadeTransform) {
    injectEcClemCascadeTransform(ecClemCascadeTransform);
  }

  /**
   * Returns the instance it was given so the getters above can create and fill an object in one
   * expression; inject ignores the result.
   */
  @CanIgnoreReturnValue
  private XmlToTransformationSchemaFileReader injectXmlToTransformationSchemaFileReader(
      XmlToTransformationSchemaFileReader instance) {
    XmlToTransformationSchemaFileReader_MembersInjector.injectSetXmlFileReader(instance, new XmlFileReader());
    XmlToTransformationSchemaFileReader_MembersInjector.injectSetXmlTransformationReader(instance, new XmlTransformationReader());
    return instance;
  }

  @CanIgnoreReturnValue
  private TransformationSchemaToXmlFileWriter injectTransformationSchemaToXmlFileWriter(
      TransformationSchemaToXmlFileWriter instance) {
    TransformationSchemaToXmlFileWriter_MembersInjector.injectSetXmlFileWriter(instance, new XmlFileWriter());
    TransformationSchemaToXmlFileWriter_MembersInjector.injectSetXmlWriter(instance, new XmlTransformationWriter());
    return instance;
  }

  @CanIgnoreReturnValue
  private EcClemCascadeTransform injectEcClemCascadeTransform(EcClemCascadeTransform instance) {
    // The four setters run in the same order as
    // EcClemCascadeTransform_MembersInjector.injectMembers: schema reader, schema writer,
    // registration factory, transformation writer.
    EcClemCascadeTransform_MembersInjector.injectSetXmlToTransformationSchemaFileReader(instance, getXmlToTransformationSchemaFileReader());
    EcClemCascadeTransform_MembersInjector.injectSetTransformationSchemaToXmlFileWriter(instance, getTransformationSchemaToXmlFileWriter());
    // Only this dependency is shared; the reader, the schema writer and the transformation writer
    // are built anew for every injected instance.
    EcClemCascadeTransform_MembersInjector.injectSetRegistrationParameterFactory(instance, registrationParameterFactoryProvider.get());
    EcClemCascadeTransform_MembersInjector.injectSetTransformationToXmlFileWriter(instance, new TransformationToXmlFileWriter());
    return instance;
  }

  /**
   * Holds no configuration, because the component needs no modules or external instances.
   */
  public static final class Builder {
    private Builder() {
    }

    public EcClemCascadeTransformComponent build() {
      return new DaggerEcClemCascadeTransformComponent();
    }
  }
}
