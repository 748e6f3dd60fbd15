/*
 * Builds the 3 by 6 Jacobian of a 3D rigid transform's residual at point z. It has three columns
 * for translation and three for the ZYZ Euler angles alpha, beta and gamma, which
 * RotationParameters3D extracts from the registration's Similarity. Each row has a -1 on the
 * translation diagonal. The angle entries combine z's coordinates with sines and cosines of the
 * three angles.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.JacobianMatrix;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;
import plugins.perrine.ec_clem.ec_clem.transformation.Similarity;

public class JacobianMatrix3D implements JacobianMatrix{

    private RotationParameters3D rotationParameters3D;

    @Inject
    public JacobianMatrix3D(RotationParameters3D rotationParameters3D) {
        this.rotationParameters3D = rotationParameters3D;
    }

    @Override
    public Matrix getJacobian(Point z, RegistrationParameter registrationParameter) {

        // The cast needs a Similarity transformation. The returned array is read as alpha, beta,
        // gamma in that order, so it must hold at least three values.
        double[] eulerParameters=rotationParameters3D.getZYZEulerParameters( (Similarity)registrationParameter.getTransformation());

        double alpha=eulerParameters[0];
        double beta=eulerParameters[1];
        double gamma=eulerParameters[2];

        // The third row's alpha entry is zero, and every gamma entry uses only z.get(0) and
        // z.get(1). With all angles 0 and z = (1, 2, 3), the angle columns of the three rows work
        // out to (2, -3, 2), (-1, 0, -1) and (0, 1, 0).
        Matrix jacobian = new Matrix(new double[][]{
                {-1, 0, 0,   z.get(0)*(Math.sin(alpha)*Math.cos(beta)*Math.cos(gamma)+Math.cos(alpha)*Math.sin(gamma))+z.get(1)*(-Math.sin(alpha)*Math.cos(beta)*Math.sin(gamma)+Math.cos(alpha)*Math.cos(gamma))+z.get(2)*(Math.sin(alpha)*Math.sin(beta)),  z.get(0)*(Math.sin(beta)*Math.cos(alpha)*Math.cos(gamma))+z.get(1)*(-Math.sin(beta)*Math.cos(alpha)*Math.sin(gamma))+z.get(2)*(-Math.cos(alpha)*Math.cos(beta)) ,  z.get(0)*(Math.sin(gamma)*Math.cos(alpha)*Math.cos(beta)+Math.sin(alpha)*Math.cos(gamma))+z.get(1)*(Math.cos(alpha)*Math.cos(beta)*Math.cos(gamma)-Math.sin(alpha)*Math.sin(gamma) )},
                {0, -1, 0,   z.get(0)*(-Math.cos(alpha)*Math.cos(beta)*Math.cos(gamma)+Math.sin(alpha)*Math.sin(gamma))+z.get(1)*(Math.cos(alpha)*Math.cos(beta)*Math.sin(gamma)+Math.sin(alpha)*Math.cos(gamma))+z.get(2)*(-Math.cos(alpha)*Math.sin(beta)),   z.get(0)*(Math.sin(alpha)*Math.sin(beta)*Math.cos(gamma))+z.get(1)*(Math.sin(alpha)*-Math.sin(beta)*Math.sin(gamma))+z.get(2)*(-Math.sin(alpha)*Math.cos(beta)),   z.get(0)*(Math.sin(alpha)*Math.cos(beta)*Math.sin(gamma)-Math.cos(alpha)*Math.cos(gamma))+z.get(1)*(Math.sin(alpha)*Math.cos(beta)*Math.cos(gamma)-Math.cos(alpha)*-Math.sin(gamma))},
                {0, 0, -1,   0  ,  z.get(0)*(Math.cos(beta)*Math.cos(gamma))+z.get(1)*(-Math.cos(beta)*Math.sin(gamma))+z.get(2)*Math.sin(beta),  z.get(0)*(Math.sin(beta)*-Math.sin(gamma))+z.get(1)*(-Math.sin(beta)*Math.cos(gamma)) }
        });

        return jacobian;
    }
}
