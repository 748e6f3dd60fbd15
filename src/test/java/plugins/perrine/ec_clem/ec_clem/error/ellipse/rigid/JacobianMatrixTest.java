/*
 * Checks the rigid-error building blocks against independent math. The rotation parameter readers
 * must return the angles a rotation was built from. The 2D and 3D Jacobians must equal central
 * finite differences of the residual with respect to each angle, with a negated identity in the
 * translation columns. The private helpers build rotations from angles and wrap them as rigid
 * registration parameters with zero translation.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import Jama.Matrix;

import org.junit.Test;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.JacobianMatrix2D_Factory;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.RotationParameters2D;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.RotationParameters2D_Factory;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.JacobianMatrix3D_Factory;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.RotationParameters3D;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.RotationParameters3D_Factory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;
import plugins.perrine.ec_clem.ec_clem.transformation.Similarity;

public class JacobianMatrixTest {

    /**
     * Central-difference step: truncation error is about STEP squared and rounding about 1e-16 /
     * STEP, both well below the 1e-6 tolerance used in the assertions.
     */
    private static final double STEP = 1e-6;

    /**
     * Z-Y-Z Euler order: Rz(a) times Ry(b) times Rz(g), so angles[0] is the outer Z rotation and
     * angles[2] the inner one.
     */
    private static Matrix rotation3D(double[] angles) {
        double a = angles[0], b = angles[1], g = angles[2];
        Matrix rz1 = new Matrix(new double[][]{{Math.cos(a), -Math.sin(a), 0}, {Math.sin(a), Math.cos(a), 0}, {0, 0, 1}});
        Matrix ry = new Matrix(new double[][]{{Math.cos(b), 0, Math.sin(b)}, {0, 1, 0}, {-Math.sin(b), 0, Math.cos(b)}});
        Matrix rz2 = new Matrix(new double[][]{{Math.cos(g), -Math.sin(g), 0}, {Math.sin(g), Math.cos(g), 0}, {0, 0, 1}});
        return rz1.times(ry).times(rz2);
    }

    private static Matrix rotation2D(double theta) {
        return new Matrix(new double[][]{{Math.cos(theta), -Math.sin(theta)}, {Math.sin(theta), Math.cos(theta)}});
    }

    /**
     * Jama's Matrix(d, 1) is zero-filled, so the translation is zero. The third Similarity
     * argument is the identity and the second RegistrationParameter argument is a d-by-d zero
     * matrix.
     */
    private static RegistrationParameter rigid(Matrix R) {
        int d = R.getRowDimension();
        return new RegistrationParameter(new Similarity(R, new Matrix(d, 1), Matrix.identity(d, d)), new Matrix(d, d));
    }

    @Test
    public void rotationAnglesAreReadBackFromAKnownRotation() {
        assertEquals(0.9, new RotationParameters2D().getTheta(new Similarity(rotation2D(0.9), new Matrix(2, 1), Matrix.identity(2, 2))), 1e-12);
        double[] angles = {0.4, 1.2, -2.3};
        Similarity similarity = new Similarity(rotation3D(angles), new Matrix(3, 1), Matrix.identity(3, 3));
        assertArrayEquals(angles, new RotationParameters3D().getZYZEulerParameters(similarity), 1e-12);
        // With the middle angle zero, the two Z rotations merge and only their sum is fixed. The
        // assertion requires the whole 0.5 to land on the first angle.
        Similarity aboutZ = new Similarity(rotation3D(new double[]{0.5, 0, 0}), new Matrix(3, 1), Matrix.identity(3, 3));
        assertArrayEquals(new double[]{0.5, 0, 0}, new RotationParameters3D().getZYZEulerParameters(aboutZ), 1e-12);
    }

    @Test
    public void jacobian2DIsTheDerivativeOfTheResidual() {
        double theta = 0.6;
        Point z = new Point(new double[]{2, 3});
        Matrix jacobian = JacobianMatrix2D_Factory.newInstance(RotationParameters2D_Factory.newInstance()).getJacobian(z, rigid(rotation2D(theta)));
        // Derivative of minus R(theta) z: (R(theta + h) - R(theta - h)) z / (2h), negated, which
        // gives the factor -0.5 / STEP.
        Matrix derivative = rotation2D(theta + STEP).minus(rotation2D(theta - STEP)).times(z.getMatrix()).times(-0.5 / STEP);
        // Columns 0 and 1 hold translation and column 2 holds the angle.
        assertEquals(0, jacobian.getMatrix(0, 1, 2, 2).minus(derivative).normF(), 1e-6);
        // The tolerance is 0, so the translation block must be exactly minus the identity.
        assertEquals(0, jacobian.getMatrix(0, 1, 0, 1).plus(Matrix.identity(2, 2)).normF(), 0);
    }

    @Test
    public void jacobian3DIsTheDerivativeOfTheResidual() {
        double[] angles = {0.4, 1.2, -2.3};
        Point z = new Point(new double[]{1, 2, 3});
        Matrix jacobian = JacobianMatrix3D_Factory.newInstance(RotationParameters3D_Factory.newInstance()).getJacobian(z, rigid(rotation3D(angles)));
        for (int k = 0; k < 3; k++) {
            double[] plus = angles.clone();
            double[] minus = angles.clone();
            plus[k] += STEP;
            minus[k] -= STEP;
            Matrix derivative = rotation3D(plus).minus(rotation3D(minus)).times(z.getMatrix()).times(-0.5 / STEP);
            // Angle k lives in column 3 + k, after the three translation columns of the 3-by-6
            // Jacobian.
            assertEquals("angle " + k, 0, jacobian.getMatrix(0, 2, 3 + k, 3 + k).minus(derivative).normF(), 1e-6);
        }
        assertEquals(0, jacobian.getMatrix(0, 2, 0, 2).plus(Matrix.identity(3, 3)).normF(), 0);
    }
}
