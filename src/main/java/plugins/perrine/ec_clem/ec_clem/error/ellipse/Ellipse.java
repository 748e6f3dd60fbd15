package plugins.perrine.ec_clem.ec_clem.error.ellipse;

import Jama.Matrix;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;

/**
 * A confidence ellipse (ellipsoid in 3D): its centre, its axes (column k of eigenVectors is axis k)
 * and the radius along each axis.
 */
public class Ellipse {

    private Point centre;
    private Matrix eigenVectors;
    private double[] radii;

    public Ellipse(Point centre, Matrix eigenVectors, double[] radii) {
        this.centre = centre;
        this.eigenVectors = eigenVectors;
        this.radii = radii;
    }

    public Point getCentre() {
        return centre;
    }

    public Matrix getEigenVectors() {
        return eigenVectors;
    }

    public double[] getRadii() {
        return radii;
    }
}
