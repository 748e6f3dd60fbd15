/*
 * An injectable class with only an empty no-argument constructor and nothing else.
 */
package plugins.perrine.ec_clem.ec_clem.matrix;

import javax.inject.Inject;

public class RealMatrixFactory {

    @Inject
    public RealMatrixFactory() {
    }
}
