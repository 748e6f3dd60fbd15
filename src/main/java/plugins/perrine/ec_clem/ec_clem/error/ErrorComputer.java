/*
 * Receives a registration parameter factory, a matrix utility, a covariance matrix computer and an
 * Euler angle factory through its injected constructor. It keeps each in a private field, and its
 * body declares no operation that reads them.
 */
package plugins.perrine.ec_clem.ec_clem.error;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;

public class ErrorComputer {

    private RegistrationParameterFactory transformationFactory;
    private MatrixUtil matrixUtil;
    private CovarianceMatrixComputer covarianceMatrixComputer;
    private EulerAngleFactory eulerAngleFactory;

    @Inject
    public ErrorComputer(RegistrationParameterFactory transformationFactory, MatrixUtil matrixUtil, CovarianceMatrixComputer covarianceMatrixComputer, EulerAngleFactory eulerAngleFactory) {
        this.transformationFactory = transformationFactory;
        this.matrixUtil = matrixUtil;
        this.covarianceMatrixComputer = covarianceMatrixComputer;
        this.eulerAngleFactory = eulerAngleFactory;
    }
}
