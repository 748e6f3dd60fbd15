/*
 * Fills the single setter-injected dependency of a Stack3DVTKTransformer, its
 * VtkAbstractTransformFactory. The provider is held from construction and asked once per
 * injectMembers call, so each transformer gets whatever object the provider returns at that
 * moment.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Stack3DVTKTransformer_MembersInjector implements MembersInjector<Stack3DVTKTransformer> {
  private final Provider<VtkAbstractTransformFactory> vtkAbstractTransformFactoryProvider;

  public Stack3DVTKTransformer_MembersInjector(
      Provider<VtkAbstractTransformFactory> vtkAbstractTransformFactoryProvider) {
    this.vtkAbstractTransformFactoryProvider = vtkAbstractTransformFactoryProvider;
  }

  public static MembersInjector<Stack3DVTKTransformer> create(
      Provider<VtkAbstractTransformFactory> vtkAbstractTransformFactoryProvider) {
    return new Stack3DVTKTransformer_MembersInjector(vtkAbstractTransformFactoryProvider);
  }

  @Override
  public void injectMembers(Stack3DVTKTransformer instance) {
    injectSetVtkAbstractTransformFactory(instance, vtkAbstractTransformFactoryProvider.get());
  }

  // Static form that sets the factory on the given transformer directly, for a caller that already
  // has a factory and no provider.
  public static void injectSetVtkAbstractTransformFactory(Stack3DVTKTransformer instance,
      VtkAbstractTransformFactory vtkAbstractTransformFactory) {
    instance.setVtkAbstractTransformFactory(vtkAbstractTransformFactory);
  }
}
