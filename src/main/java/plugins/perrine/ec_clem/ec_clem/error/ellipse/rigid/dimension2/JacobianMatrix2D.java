/*
 * Builds the 2 by 3 Jacobian of a 2D rigid transform's residual at point z, with one column for
 * each translation component and one for the rotation angle theta, which RotationParameters2D
 * reads from the registration's transformation.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.JacobianMatrix;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;
import plugins.perrine.ec_clem.ec_clem.transformation.Similarity;

public class JacobianMatrix2D implements JacobianMatrix{

    private RotationParameters2D rotationParameters2D;

    @Inject
    public JacobianMatrix2D(RotationParameters2D rotationParameters2D) {
        this.rotationParameters2D = rotationParameters2D;
    }

    @Override
    public Matrix getJacobian(Point z, RegistrationParameter registrationParameter) {

        // The cast needs the registration's transformation to be a Similarity, or a
        // ClassCastException is thrown here.
        double theta = rotationParameters2D.getTheta((Similarity) registrationParameter.getTransformation());

        // The translation columns are constant -1 entries. With theta = 0 and z = (2, 3), the
        // angle column is (0*2 + 1*3, -1*2 + 0*3) = (3, -2).
        Matrix jacobian = new Matrix(new double[][]{
                {-1, 0, z.get(0)*Math.sin(theta)+z.get(1)* Math.cos(theta)},
                {0, -1, -1 * z.get(0) * Math.cos(theta) + z.get(1) * Math.sin(theta)}
        });

        return jacobian;
    }
}
