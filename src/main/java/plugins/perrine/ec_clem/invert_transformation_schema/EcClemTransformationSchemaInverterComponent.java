/*
 * Dagger component, singleton scoped, whose inject method fills an
 * EcClemTransformationSchemaInverter's dependencies.
 */
package plugins.perrine.ec_clem.invert_transformation_schema;

import dagger.Component;

import javax.inject.Singleton;

@Component
@Singleton
public interface EcClemTransformationSchemaInverterComponent {

    void inject(EcClemTransformationSchemaInverter ecClemTransformationSchemaInverter);
}
