package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.transformation.Similarity;

/**
 * Reads the ZYZ Euler angles of a 3D rotation R = Rz(alpha) Ry(beta) Rz(gamma).
 */
public class RotationParameters3D {

    @Inject
    public RotationParameters3D() {
    }

    public double[] getZYZEulerParameters(Similarity similarity) {
        Matrix R = similarity.getR();
        if (Math.hypot(R.get(0, 2), R.get(1, 2)) < 1e-12) {
            // beta is 0 or pi: only alpha + gamma is defined, so gamma is taken as 0
            return new double[] {Math.atan2(-R.get(0, 1), R.get(1, 1)), R.get(2, 2) > 0 ? 0 : Math.PI, 0};
        }
        return new double[] {
                Math.atan2(R.get(1, 2), R.get(0, 2)),
                Math.acos(Math.max(-1, Math.min(1, R.get(2, 2)))),
                Math.atan2(R.get(2, 1), -R.get(2, 0))
        };
    }
}
