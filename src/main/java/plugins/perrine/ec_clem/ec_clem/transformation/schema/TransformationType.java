/*
 * RegistrationParameterFactory handles the first three with dedicated computers and SPLINE through
 * its default case.
 */
package plugins.perrine.ec_clem.ec_clem.transformation.schema;

public enum TransformationType {
    RIGID,
    SIMILARITY,
    AFFINE,
    SPLINE
}
