/*
 * Sets the SequenceFactory of a TargetRegistrationErrorMapSupplier through its public setter.
 * injectMembers draws a factory from the stored provider and hands it to the static
 * injectSetSequenceFactory. The component calls that static method directly, with a factory it
 * builds itself.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import dagger.MembersInjector;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.sequence.SequenceFactory;

public final class TargetRegistrationErrorMapSupplier_MembersInjector
		implements
					MembersInjector<TargetRegistrationErrorMapSupplier> {
	private final Provider<SequenceFactory> sequenceFactoryProvider;

	public TargetRegistrationErrorMapSupplier_MembersInjector(
			Provider<SequenceFactory> sequenceFactoryProvider) {
		this.sequenceFactoryProvider = sequenceFactoryProvider;
	}

	public static MembersInjector<TargetRegistrationErrorMapSupplier> create(
			Provider<SequenceFactory> sequenceFactoryProvider) {
		return new TargetRegistrationErrorMapSupplier_MembersInjector(
				sequenceFactoryProvider);
	}

	@Override
	public void injectMembers(TargetRegistrationErrorMapSupplier instance) {
		// The provider is called once per injected instance, so repeated injection can give each
		// supplier a different factory.
		injectSetSequenceFactory(instance, sequenceFactoryProvider.get());
	}

	public static void injectSetSequenceFactory(
			TargetRegistrationErrorMapSupplier instance, SequenceFactory sequenceFactory) {
		instance.setSequenceFactory(sequenceFactory);
	}
}
