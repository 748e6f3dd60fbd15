/*
 * Dagger component that fills the injected members of an existing VtkDataSequenceSupplier.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.Component;

@Component
public interface VtkDataSequenceSupplierComponent {
    void inject(VtkDataSequenceSupplier supplier);
}
