/*
 * Assembles a TREComputerFactory from five collaborators held as providers. create() only wraps
 * the providers, and nothing is fetched from them until get() runs. get() then asks each provider
 * for a value, in the constructor's argument order, and passes the values to newInstance, which
 * calls the TREComputerFactory constructor directly.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchemaFactory;

public final class TREComputerFactory_Factory implements Factory<TREComputerFactory> {
  /**
   * Fields are final and set once in the constructor; a null provider is not checked there and
   * only fails when get() is called.
   */
  private final Provider<InertiaMatrixComputer> inertiaMatrixComputerProvider;

  private final Provider<FREComputer> freComputerProvider;

  private final Provider<FLEComputer> fleComputerProvider;

  private final Provider<TransformationSchemaFactory> transformationSchemaFactoryProvider;

  private final Provider<DatasetFactory> datasetFactoryProvider;

  public TREComputerFactory_Factory(
      Provider<InertiaMatrixComputer> inertiaMatrixComputerProvider,
      Provider<FREComputer> freComputerProvider,
      Provider<FLEComputer> fleComputerProvider,
      Provider<TransformationSchemaFactory> transformationSchemaFactoryProvider,
      Provider<DatasetFactory> datasetFactoryProvider) {
    this.inertiaMatrixComputerProvider = inertiaMatrixComputerProvider;
    this.freComputerProvider = freComputerProvider;
    this.fleComputerProvider = fleComputerProvider;
    this.transformationSchemaFactoryProvider = transformationSchemaFactoryProvider;
    this.datasetFactoryProvider = datasetFactoryProvider;
  }

  @Override
  public TREComputerFactory get() {
    // Providers are queried on every get(), so whether collaborators are shared or fresh depends
    // on the providers passed in; the argument order must match the TREComputerFactory
    // constructor.
    return newInstance(
        inertiaMatrixComputerProvider.get(),
        freComputerProvider.get(),
        fleComputerProvider.get(),
        transformationSchemaFactoryProvider.get(),
        datasetFactoryProvider.get());
  }

  public static TREComputerFactory_Factory create(
      Provider<InertiaMatrixComputer> inertiaMatrixComputerProvider,
      Provider<FREComputer> freComputerProvider,
      Provider<FLEComputer> fleComputerProvider,
      Provider<TransformationSchemaFactory> transformationSchemaFactoryProvider,
      Provider<DatasetFactory> datasetFactoryProvider) {
    return new TREComputerFactory_Factory(
        inertiaMatrixComputerProvider,
        freComputerProvider,
        fleComputerProvider,
        transformationSchemaFactoryProvider,
        datasetFactoryProvider);
  }

  /**
   * Lets a caller that already holds all five collaborators build the factory without any
   * providers.
   */
  public static TREComputerFactory newInstance(
      InertiaMatrixComputer inertiaMatrixComputer,
      FREComputer freComputer,
      FLEComputer fleComputer,
      TransformationSchemaFactory transformationSchemaFactory,
      DatasetFactory datasetFactory) {
    return new TREComputerFactory(
        inertiaMatrixComputer,
        freComputer,
        fleComputer,
        transformationSchemaFactory,
        datasetFactory);
  }
}
