/*
 * Injectable class with no fields and no methods beyond its empty constructor.
 */
package plugins.perrine.ec_clem.ec_clem.matrix;

import javax.inject.Inject;

public class MatrixFactory {

    @Inject
    public MatrixFactory() {
    }
}
