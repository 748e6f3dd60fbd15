/*
 * Injectable class with no fields and no methods beyond its empty constructor.
 */
package plugins.perrine.ec_clem.ec_clem.misc;

import javax.inject.Inject;

public class ApplyTransformation {

    @Inject
    public ApplyTransformation() {
    }
}
