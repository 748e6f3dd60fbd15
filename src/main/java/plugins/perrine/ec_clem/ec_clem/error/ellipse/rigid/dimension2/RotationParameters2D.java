package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.transformation.Similarity;

/**
 * Reads the angle theta of a 2D rotation R = [[cos t, -sin t], [sin t, cos t]].
 */
public class RotationParameters2D {

    @Inject
    public RotationParameters2D() {
    }

    public double getTheta(Similarity similarity) {
        Matrix R = similarity.getR();
        return Math.atan2(R.get(1, 0), R.get(0, 0));
    }
}
