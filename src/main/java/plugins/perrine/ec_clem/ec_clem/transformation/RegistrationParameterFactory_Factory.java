/*
 * Supplies RegistrationParameterFactory objects from four providers of registration-parameter
 * computers: rigid, similarity, non-linear and affine. get asks each provider for one computer, in
 * that order, and passes them to the constructor. Whether the computers are shared or new
 * therefore depends entirely on the providers given to create. newInstance performs the same
 * construction from computers already in hand. Apart from the four providers it keeps for its
 * lifetime, the class holds no state.
 */
package plugins.perrine.ec_clem.ec_clem.transformation;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.registration.AffineRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.NonLinearRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.RigidRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.SimilarityRegistrationParameterComputer;

public final class RegistrationParameterFactory_Factory implements Factory<RegistrationParameterFactory> {
  private final Provider<RigidRegistrationParameterComputer> rigidTransformationComputerProvider;
  
  private final Provider<SimilarityRegistrationParameterComputer> similarityTransformationComputerProvider;
  
  private final Provider<NonLinearRegistrationParameterComputer> nonLinearTransformationComputerProvider;
  
  private final Provider<AffineRegistrationParameterComputer> affineTransformationComputerProvider;
  
  /**
   * The providers are stored without null checks; a null provider fails only when get dereferences
   * it.
   */
  public RegistrationParameterFactory_Factory(
      Provider<RigidRegistrationParameterComputer> rigidTransformationComputerProvider,
      Provider<SimilarityRegistrationParameterComputer> similarityTransformationComputerProvider,
      Provider<NonLinearRegistrationParameterComputer> nonLinearTransformationComputerProvider,
      Provider<AffineRegistrationParameterComputer> affineTransformationComputerProvider) {
    this.rigidTransformationComputerProvider = rigidTransformationComputerProvider;
    this.similarityTransformationComputerProvider = similarityTransformationComputerProvider;
    this.nonLinearTransformationComputerProvider = nonLinearTransformationComputerProvider;
    this.affineTransformationComputerProvider = affineTransformationComputerProvider;
  }
  
  /**
   * Each invocation calls every provider once, so with unscoped providers two calls yield two
   * factories with distinct computers; reuse happens only if this factory is itself wrapped, as
   * with DoubleCheck in the component.
   */
  @Override
  public RegistrationParameterFactory get() {
    return new RegistrationParameterFactory(
        rigidTransformationComputerProvider.get(), 
        similarityTransformationComputerProvider.get(), 
        nonLinearTransformationComputerProvider.get(), 
        affineTransformationComputerProvider.get());
  }
  
  /**
   * Only captures the providers, and none of them is called until get, so building this factory
   * does no work.
   */
  public static RegistrationParameterFactory_Factory create(
      Provider<RigidRegistrationParameterComputer> rigidTransformationComputerProvider,
      Provider<SimilarityRegistrationParameterComputer> similarityTransformationComputerProvider,
      Provider<NonLinearRegistrationParameterComputer> nonLinearTransformationComputerProvider,
      Provider<AffineRegistrationParameterComputer> affineTransformationComputerProvider) {
    return new RegistrationParameterFactory_Factory(rigidTransformationComputerProvider, similarityTransformationComputerProvider, nonLinearTransformationComputerProvider, affineTransformationComputerProvider);
  }

  /**
   * No providers are consulted; the arguments must follow the constructor's order of rigid,
   * similarity, non-linear, affine.
   */
  public static RegistrationParameterFactory newInstance(
      RigidRegistrationParameterComputer rigidTransformationComputer,
      SimilarityRegistrationParameterComputer similarityTransformationComputer,
      NonLinearRegistrationParameterComputer nonLinearTransformationComputer,
      AffineRegistrationParameterComputer affineTransformationComputer) {
    return new RegistrationParameterFactory(
        rigidTransformationComputer, 
        similarityTransformationComputer, 
        nonLinearTransformationComputer, 
        affineTransformationComputer);
  }
}
