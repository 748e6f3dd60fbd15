/*
 * Dagger component, singleton scoped, whose inject method fills an EcClemTransform's dependencies.
 */
package plugins.perrine.ec_clem.transform;

import dagger.Component;

import javax.inject.Singleton;

@Component
@Singleton
public interface EcClemTransformComponent {

    void inject(EcClemTransform ecClemTransform);
}
