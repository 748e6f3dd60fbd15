/*
 * Supplies NonLinearRegistrationParameterComputer instances, which depend on a VtkPointsFactory
 * rather than the MatrixUtil taken by the affine, rigid and similarity computers. get() resolves
 * the stored provider on every call, so each new computer receives whatever the provider returns
 * at that moment. newInstance skips the provider entirely.
 */
package plugins.perrine.ec_clem.ec_clem.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory;

public final class NonLinearRegistrationParameterComputer_Factory
    implements Factory<NonLinearRegistrationParameterComputer> {
  /**
   * Not resolved until get() is called, so building this factory creates no VtkPointsFactory.
   */
  private final Provider<VtkPointsFactory> vtkPointsFactoryProvider;

  public NonLinearRegistrationParameterComputer_Factory(
      Provider<VtkPointsFactory> vtkPointsFactoryProvider) {
    this.vtkPointsFactoryProvider = vtkPointsFactoryProvider;
  }

  @Override
  public NonLinearRegistrationParameterComputer get() {
    return new NonLinearRegistrationParameterComputer(vtkPointsFactoryProvider.get());
  }

  public static NonLinearRegistrationParameterComputer_Factory create(
      Provider<VtkPointsFactory> vtkPointsFactoryProvider) {
    return new NonLinearRegistrationParameterComputer_Factory(vtkPointsFactoryProvider);
  }

  public static NonLinearRegistrationParameterComputer newInstance(
      VtkPointsFactory vtkPointsFactory) {
    return new NonLinearRegistrationParameterComputer(vtkPointsFactory);
  }
}
