/*
 * Pairs the TREComputer built for a schema with that schema's target size in a supplier, so no map
 * is drawn until the supplier's get is called.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

public class TargetRegistrationErrorMapFactory {

    private TREComputerFactory treComputerFactory;

    @Inject
    public TargetRegistrationErrorMapFactory(TREComputerFactory treComputerFactory) {
        this.treComputerFactory = treComputerFactory;
    }

    public TargetRegistrationErrorMapSupplier getFrom(TransformationSchema transformationSchema) {
        // A new TREComputer is built on each call, from the schema as it is at that moment.
        return new TargetRegistrationErrorMapSupplier(treComputerFactory.getFrom(transformationSchema), transformationSchema.getTargetSize());
    }
}
