/*
 * Dagger singleton component that fills the injected members of an existing SequenceUpdater.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.Component;

import javax.inject.Singleton;

@Component
@Singleton
public interface SequenceUpdaterComponent {
    void inject(SequenceUpdater transformationUpdater);
    
}
