/*
 * Declares the injection contract for the loader; @Singleton lets bindings be shared per component
 * instance.
 */
package plugins.perrine.ec_clem.transformation_schema_loader;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface EcClemTransformationSchemaLoaderComponent {

    void inject(EcClemTransformationSchemaLoader ecClemTransformationSchemaLoader);
}
