/*
 * Dagger component through which a WorkspaceTransformer receives its injected collaborators.
 */
package plugins.perrine.ec_clem.ec_clem.workspace;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface WorkspaceTransformerComponent {
  void inject(WorkspaceTransformer workspaceTransformer);
}
