/*
 * Pairs a transformation with the noise covariance measured for it. The affine, rigid and
 * similarity computers give the d×d covariance of their fit residuals, and the spline computer
 * gives a zero matrix.
 */
package plugins.perrine.ec_clem.ec_clem.registration;

import Jama.Matrix;

import plugins.perrine.ec_clem.ec_clem.transformation.Transformation;

public class RegistrationParameter {

    private Transformation transformation;
    private Matrix noiseCovariance;

    public RegistrationParameter(Transformation transformation, Matrix noiseCovariance) {
        this.transformation = transformation;
        this.noiseCovariance = noiseCovariance;
    }

    public Transformation getTransformation() {
        return transformation;
    }

    public Matrix getNoiseCovariance() {
        return noiseCovariance;
    }
}
