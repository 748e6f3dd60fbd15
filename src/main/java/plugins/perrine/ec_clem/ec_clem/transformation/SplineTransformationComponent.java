/*
 * Declares the one entry point for obtaining a SplineTransformation from a singleton-scoped
 * dependency graph.
 */
package plugins.perrine.ec_clem.ec_clem.transformation;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface SplineTransformationComponent {
  public SplineTransformation getSplineTransformation();
}
