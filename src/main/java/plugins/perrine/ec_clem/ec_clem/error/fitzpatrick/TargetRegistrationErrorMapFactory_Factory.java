/*
 * Builds a TargetRegistrationErrorMapFactory around a TREComputerFactory. create() only stores the
 * provider, which is queried inside get(), so each get() uses whatever the provider returns at
 * that moment. newInstance skips the provider when a TREComputerFactory is already at hand.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TargetRegistrationErrorMapFactory_Factory implements Factory<TargetRegistrationErrorMapFactory> {
  private final Provider<TREComputerFactory> treComputerFactoryProvider;

  public TargetRegistrationErrorMapFactory_Factory(
      Provider<TREComputerFactory> treComputerFactoryProvider) {
    this.treComputerFactoryProvider = treComputerFactoryProvider;
  }

  @Override
  public TargetRegistrationErrorMapFactory get() {
    return newInstance(treComputerFactoryProvider.get());
  }

  public static TargetRegistrationErrorMapFactory_Factory create(
      Provider<TREComputerFactory> treComputerFactoryProvider) {
    return new TargetRegistrationErrorMapFactory_Factory(treComputerFactoryProvider);
  }

  public static TargetRegistrationErrorMapFactory newInstance(
      TREComputerFactory treComputerFactory) {
    return new TargetRegistrationErrorMapFactory(treComputerFactory);
  }
}
