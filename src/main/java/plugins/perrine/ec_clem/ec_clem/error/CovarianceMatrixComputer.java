/*
 * Receives a real-matrix factory and a matrix factory through its injected constructor and keeps
 * them in private fields; its body declares no operation that reads them.
 */
package plugins.perrine.ec_clem.ec_clem.error;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixFactory;
import plugins.perrine.ec_clem.ec_clem.matrix.RealMatrixFactory;

public class CovarianceMatrixComputer {

    private RealMatrixFactory realMatrixFactory;
    private MatrixFactory matrixFactory;

    @Inject
    public CovarianceMatrixComputer(RealMatrixFactory realMatrixFactory, MatrixFactory matrixFactory) {
        this.realMatrixFactory = realMatrixFactory;
        this.matrixFactory = matrixFactory;
    }
}
