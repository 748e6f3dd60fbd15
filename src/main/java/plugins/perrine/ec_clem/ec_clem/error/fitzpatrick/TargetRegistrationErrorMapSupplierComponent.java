/*
 * Declares the component whose inject method sets the dependencies of a
 * TargetRegistrationErrorMapSupplier.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import dagger.Component;

@Component
public interface TargetRegistrationErrorMapSupplierComponent {

	void inject(TargetRegistrationErrorMapSupplier targetRegistrationErrorMapSupplier);
}
