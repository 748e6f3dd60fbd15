/*
 * Chooses between the two injected rigid-parameter Jacobians by dimension, using the same rule as
 * the Fisher estimator factory.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.JacobianMatrix2D;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.JacobianMatrix3D;

public class JacobianMatrixFactory {

    private JacobianMatrix2D jacobianMatrix2D;
    private JacobianMatrix3D jacobianMatrix3D;

    @Inject
    public JacobianMatrixFactory(JacobianMatrix2D jacobianMatrix2D, JacobianMatrix3D jacobianMatrix3D) {
        this.jacobianMatrix2D = jacobianMatrix2D;
        this.jacobianMatrix3D = jacobianMatrix3D;
    }

    public JacobianMatrix getFrom(int dimension) {
        // Only 3 gives the 3D Jacobian; any other value falls back to the 2D one.
        return dimension == 3 ? jacobianMatrix3D : jacobianMatrix2D;
    }
}
