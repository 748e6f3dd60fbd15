/*
 * An injectable class whose only member is an empty no-argument constructor.
 */
package plugins.perrine.ec_clem.ec_clem.error;

import javax.inject.Inject;

public class EulerAngleFactory {

    @Inject
    public EulerAngleFactory() {
    }
}
