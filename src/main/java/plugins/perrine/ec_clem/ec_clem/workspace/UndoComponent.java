/*
 * Dagger component whose only operation fills an Undo's injected setters.
 */
package plugins.perrine.ec_clem.ec_clem.workspace;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface UndoComponent {
  void inject(Undo undo);
}
