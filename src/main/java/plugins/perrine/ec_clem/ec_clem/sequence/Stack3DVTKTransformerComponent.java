/*
 * Dagger component that fills the injected members of an existing Stack3DVTKTransformer.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.Component;

@Component
public interface Stack3DVTKTransformerComponent {
    void inject(Stack3DVTKTransformer controller);
}
