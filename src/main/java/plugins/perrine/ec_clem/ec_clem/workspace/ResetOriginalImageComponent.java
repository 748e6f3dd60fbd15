/*
 * Dagger component whose only operation fills a ResetOriginalImage's injected setters.
 */
package plugins.perrine.ec_clem.ec_clem.workspace;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface ResetOriginalImageComponent {
  void inject(ResetOriginalImage resetOriginalImage);
}
