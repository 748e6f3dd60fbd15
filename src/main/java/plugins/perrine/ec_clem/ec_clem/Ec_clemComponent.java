/*
 * Declares the single entry point that fills an Ec_clem instance's dependencies.
 */
package plugins.perrine.ec_clem.ec_clem;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface Ec_clemComponent {

    void inject(Ec_clem ec_clem);
    
}
