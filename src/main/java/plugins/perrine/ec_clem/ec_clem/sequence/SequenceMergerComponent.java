/*
 * Declares the Dagger component that fills the dependencies of a SequenceMerger through inject.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface SequenceMergerComponent {
  void inject(SequenceMerger sequenceMerger);
}
