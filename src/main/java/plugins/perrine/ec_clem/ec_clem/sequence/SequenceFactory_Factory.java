/*
 * Supplies SequenceFactory objects for Dagger. Each one is built around whatever
 * VtkImageGridSourceFactory the stored provider returns when get is called.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SequenceFactory_Factory implements Factory<SequenceFactory> {
  private final Provider<VtkImageGridSourceFactory> vtkImageGridSourceFactoryProvider;

  public SequenceFactory_Factory(
      Provider<VtkImageGridSourceFactory> vtkImageGridSourceFactoryProvider) {
    this.vtkImageGridSourceFactoryProvider = vtkImageGridSourceFactoryProvider;
  }

  @Override
  public SequenceFactory get() {
    // The provider is queried on every call, so each SequenceFactory gets the grid source factory
    // that the provider returns at that moment.
    return newInstance(vtkImageGridSourceFactoryProvider.get());
  }

  public static SequenceFactory_Factory create(
      Provider<VtkImageGridSourceFactory> vtkImageGridSourceFactoryProvider) {
    return new SequenceFactory_Factory(vtkImageGridSourceFactoryProvider);
  }

  public static SequenceFactory newInstance(
      VtkImageGridSourceFactory vtkImageGridSourceFactory) {
    return new SequenceFactory(vtkImageGridSourceFactory);
  }
}
