/*
 * Builds a component whose only job is to fill in the sequence factory of a
 * TargetRegistrationErrorMapSupplier. Callers obtain it through create() or builder().build(), and
 * neither keeps any state. inject then hands a newly built SequenceFactory, wrapping a new
 * VtkImageGridSourceFactory, to the members injector's static setter.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import plugins.perrine.ec_clem.ec_clem.sequence.SequenceFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkImageGridSourceFactory;

public final class DaggerTargetRegistrationErrorMapSupplierComponent
		implements TargetRegistrationErrorMapSupplierComponent {
	private DaggerTargetRegistrationErrorMapSupplierComponent() {
	}

	public static Builder builder() {
		return new Builder();
	}

	public static TargetRegistrationErrorMapSupplierComponent create() {
		return new Builder().build();
	}

	/**
	 * Builds a new factory on every call, so each injected supplier gets its own SequenceFactory
	 * rather than a shared one.
	 */
	private SequenceFactory getSequenceFactory() {
		return new SequenceFactory(new VtkImageGridSourceFactory());
	}

	@Override
	public void inject(TargetRegistrationErrorMapSupplier targetRegistrationErrorMapSupplier) {
		injectTargetRegistrationErrorMapSupplier(targetRegistrationErrorMapSupplier);
	}

	@CanIgnoreReturnValue
	private TargetRegistrationErrorMapSupplier injectTargetRegistrationErrorMapSupplier(
			TargetRegistrationErrorMapSupplier instance) {
		TargetRegistrationErrorMapSupplier_MembersInjector
				.injectSetSequenceFactory(
						instance, getSequenceFactory());
		return instance;
	}

	public static final class Builder {
		private Builder() {
		}

		public TargetRegistrationErrorMapSupplierComponent build() {
			return new DaggerTargetRegistrationErrorMapSupplierComponent();
		}
	}
}
