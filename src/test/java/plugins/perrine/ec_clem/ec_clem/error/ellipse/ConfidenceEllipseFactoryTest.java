package plugins.perrine.ec_clem.ec_clem.error.ellipse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Jama.Matrix;

import java.util.Arrays;

import org.junit.Test;

import plugins.perrine.ec_clem.ec_clem.error.ErrorFixture;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

public class ConfidenceEllipseFactoryTest {

    /**
     * Unit square sources mapped by t = A s + b plus residuals +-0.1 along x that no affine map absorbs:
     * Sigma = diag(0.01, 0), and the leverage of a corner of the square is 3/4.
     */
    @Test
    public void affineEllipseAtATargetPointFollowsTheLeverageOfItsSourcePoint() {
        double[][] source = {{0, 0}, {1, 0}, {0, 1}, {1, 1}};
        double[][] target = {{5.1, 7}, {6.9, 8}, {4.9, 10}, {7.1, 11}};
        TransformationSchema schema = ErrorFixture.schema(TransformationType.AFFINE, source, target);
        Point corner = new Point(new double[]{7, 11});

        Ellipse ellipse = ErrorFixture.confidenceEllipseFactory().getFrom(corner, schema, 0.95);

        double k = 2 * 3 / 2d * 19;
        double[] radii = ellipse.getRadii().clone();
        Arrays.sort(radii);
        assertArrayEquals(new double[]{0, Math.sqrt(k * 0.75 * 0.01)}, radii, 1e-9);
        int major = ellipse.getRadii()[0] > ellipse.getRadii()[1] ? 0 : 1;
        assertEquals(1, Math.abs(ellipse.getEigenVectors().get(0, major)), 1e-9);
        assertEquals(corner, ellipse.getCentre());
    }

    /**
     * Sources rotated by 0.3 rad and shifted by (3, 2), each pushed by 0.1 per axis away from the
     * centre of its group of four, which no rigid fit absorbs (Sigma = 0.01 I in both sets); the second
     * set adds four pairs around the point, the image of s = (20, 20).
     */
    @Test
    public void rigidCovarianceIsSymmetricAndShrinksWithFiducialsAroundThePoint() {
        double[][] source = {{0, 0}, {10, 0}, {0, 10}, {10, 10}};
        double[][] target = {{2.934, 1.8749}, {12.6785, 4.8892}, {-0.0803, 11.6193}, {9.6641, 14.6337}};
        double[][] moreSource = {{0, 0}, {10, 0}, {0, 10}, {10, 10}, {18, 18}, {22, 18}, {18, 22}, {22, 22}};
        double[][] moreTarget = {{2.934, 1.8749}, {12.6785, 4.8892}, {-0.0803, 11.6193}, {9.6641, 14.6337},
                {14.8107, 24.3903}, {18.8231, 25.6315}, {13.5695, 28.4027}, {17.5819, 29.6439}};
        Point point = new Point(new double[]{16.2, 27});
        CovarianceEstimator estimator = ErrorFixture.covarianceEstimatorFactory().getFrom(TransformationType.RIGID);

        Matrix few = estimator.getCovariance(ErrorFixture.schema(TransformationType.RIGID, source, target), point);
        Matrix more = estimator.getCovariance(ErrorFixture.schema(TransformationType.RIGID, moreSource, moreTarget), point);

        assertEquals(0, few.minus(few.transpose()).normF(), 1e-12);
        // sigma^2 (2 / n + |s - barycentre|^2 / sum_i |s_i - barycentre|^2) for a rigid fit
        assertEquals(0.01 * (2 / 4d + 450 / 200d), few.trace(), 1e-4);
        assertTrue(more.trace() < few.trace() / 2);
    }

    @Test
    public void hotellingFactorFollowsTheFQuantile() {
        assertEquals(2 * 9 / 8d * 4.45897, new HotellingEstimator().getK(2, 10, 0.95), 1e-4);
    }

    @Test
    public void noEllipseForASplineOrTooFewFiducials() {
        double[][] three = {{0, 0}, {1, 0}, {0, 1}};
        double[][] two = {{0, 0}, {1, 0}};
        ConfidenceEllipseFactory factory = ErrorFixture.confidenceEllipseFactory();
        Point point = new Point(new double[]{0.5, 0.5});
        assertNull(factory.getFrom(point, ErrorFixture.schema(TransformationType.SPLINE, three, three), 0.95));
        assertNull(factory.getFrom(point, ErrorFixture.schema(TransformationType.AFFINE, two, two), 0.95));
    }
}
