/*
 * Checks that the registration parameter factory recovers known transformations from exact
 * fiducial pairs. Each test builds source points and maps them through a chosen transformation
 * with moved. It then asks the factory for the parameters of a TransformationType and compares the
 * recovered homogeneous matrix with the original, within a Frobenius norm of 1e-9. For exact
 * pairs, recovered also expects an all-zero noise covariance; the affine test adds one displaced
 * point to get residuals. VTK native libraries are loaded once before any test, since the spline
 * computer is wired with a VTK points factory.
 */
package plugins.perrine.ec_clem.ec_clem.registration;

import static org.junit.Assert.assertEquals;

import Jama.Matrix;

import org.junit.BeforeClass;
import org.junit.Test;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil_Factory;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory_Factory;
import plugins.perrine.ec_clem.ec_clem.transformation.AffineTransformation;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory_Factory;
import plugins.perrine.ec_clem.ec_clem.transformation.Similarity;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;
import vtk.vtkNativeLibrary;

public class RegistrationParameterFactoryTest {

    /**
     * Five 2D points not all on one line, and six 3D points not all on one plane (the first four
     * already span space), so each fitted model is fully determined.
     */
    private static final double[][] SOURCE_2D = {{0, 0}, {4, 0}, {0, 3}, {5, 7}, {-2, 6}};
    private static final double[][] SOURCE_3D = {{0, 0, 0}, {4, 0, 1}, {0, 3, 2}, {5, 7, -1}, {-2, 6, 3}, {1, -2, 5}};

    /**
     * Built for each test instance from the four per-type computers; the rigid, similarity and
     * affine ones each get their own MatrixUtil.
     */
    private final RegistrationParameterFactory registrationParameterFactory = RegistrationParameterFactory_Factory.create(
            RigidRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create()),
            SimilarityRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create()),
            NonLinearRegistrationParameterComputer_Factory.create(VtkPointsFactory_Factory.create()),
            AffineRegistrationParameterComputer_Factory.create(MatrixUtil_Factory.create())).get();

    @BeforeClass
    public static void loadVtk() {
        vtkNativeLibrary.LoadAllNativeLibraries();
    }

    /**
     * Composes Rz(alpha)·Ry(beta)·Rz(gamma), angles in radians; as a product of rotations the
     * result is orthogonal with determinant 1 for any angles.
     */
    static Matrix rotation3D(double alpha, double beta, double gamma) {
        return rotationZ(alpha).times(new Matrix(new double[][]{
                {Math.cos(beta), 0, Math.sin(beta)}, {0, 1, 0}, {-Math.sin(beta), 0, Math.cos(beta)}})).times(rotationZ(gamma));
    }

    /**
     * Counterclockwise rotation by angle radians about the z axis.
     */
    private static Matrix rotationZ(double angle) {
        return new Matrix(new double[][]{
                {Math.cos(angle), -Math.sin(angle), 0}, {Math.sin(angle), Math.cos(angle), 0}, {0, 0, 1}});
    }

    static Matrix rotation2D(double theta) {
        // Top-left 2×2 block of the z rotation, that is [[cos, -sin], [sin, cos]].
        return rotationZ(theta).getMatrix(0, 1, 0, 1);
    }

    /**
     * The targets are exactly the transformed sources, so a correct fit leaves no residual.
     */
    private static FiducialSet moved(double[][] source, AffineTransformation transformation) {
        Dataset sourceDataset = new Dataset(new Matrix(source), PointType.FIDUCIAL);
        return new FiducialSet(sourceDataset, transformation.apply(sourceDataset));
    }

    private static void assertMatrixEquals(Matrix expected, Matrix actual) {
        // One scalar check over all entries: the Frobenius norm of the difference must be within
        // 1e-9 of 0.
        assertEquals(0, expected.minus(actual).normF(), 1e-9);
    }

    private Matrix recovered(FiducialSet fiducialSet, TransformationType type) {
        RegistrationParameter parameter = registrationParameterFactory.getFrom(fiducialSet, type);
        // A fresh Jama matrix of dimension × dimension is all zeros, so an exact fit must report a
        // zero noise covariance.
        assertMatrixEquals(new Matrix(fiducialSet.getDimension(), fiducialSet.getDimension()), parameter.getNoiseCovariance());
        // The cast holds for rigid, similarity and affine results, which are the types passed in
        // here.
        return ((AffineTransformation) parameter.getTransformation()).getHomogeneousMatrix();
    }

    @Test
    public void rigidAndSimilarityRecoverKnownTransformationsIn2DAnd3D() {
        // Translations are 2×1 or 3×1 columns packed from the array. An identity scale makes the
        // similarity rigid, while 2.5 or 0.4 scale it uniformly.
        Similarity rigid2D = new Similarity(rotation2D(0.7), new Matrix(new double[]{3, -2}, 2), Matrix.identity(2, 2));
        Similarity similarity2D = new Similarity(rotation2D(-2.1), new Matrix(new double[]{1, 5}, 2), Matrix.identity(2, 2).times(2.5));
        Similarity rigid3D = new Similarity(rotation3D(0.3, 1.1, -0.8), new Matrix(new double[]{3, -2, 7}, 3), Matrix.identity(3, 3));
        Similarity similarity3D = new Similarity(rotation3D(-1.2, 0.4, 2.0), new Matrix(new double[]{-1, 0, 2}, 3), Matrix.identity(3, 3).times(0.4));

        assertMatrixEquals(rigid2D.getHomogeneousMatrix(), recovered(moved(SOURCE_2D, rigid2D), TransformationType.RIGID));
        assertMatrixEquals(similarity2D.getHomogeneousMatrix(), recovered(moved(SOURCE_2D, similarity2D), TransformationType.SIMILARITY));
        assertMatrixEquals(rigid3D.getHomogeneousMatrix(), recovered(moved(SOURCE_3D, rigid3D), TransformationType.RIGID));
        assertMatrixEquals(similarity3D.getHomogeneousMatrix(), recovered(moved(SOURCE_3D, similarity3D), TransformationType.SIMILARITY));
    }

    @Test
    public void rigidNeverReturnsAReflection() {
        // Mirror x → -x with determinant -1; the rigid fit must still return a proper rotation and
        // zero translation input is used.
        Matrix mirror = new Matrix(new double[][]{{-1, 0}, {0, 1}});
        FiducialSet mirrored = moved(SOURCE_2D, new Similarity(mirror, new Matrix(2, 1), Matrix.identity(2, 2)));
        Similarity result = (Similarity) registrationParameterFactory.getFrom(mirrored, TransformationType.RIGID).getTransformation();
        assertEquals(1, result.getR().det(), 1e-9);
        assertMatrixEquals(Matrix.identity(2, 2), result.getR().transpose().times(result.getR()));
    }

    @Test
    public void affineRecoversAKnownTransformationAndMeasuresTheResiduals() {
        // Anisotropic scale with shear and translation (2, -1); the last row 0 0 1 keeps it
        // affine.
        AffineTransformation affine = new AffineTransformation(new Matrix(new double[][]{{1.5, 0.3, 2}, {-0.2, 0.8, -1}, {0, 0, 1}}));
        assertMatrixEquals(affine.getHomogeneousMatrix(), recovered(moved(SOURCE_2D, affine), TransformationType.AFFINE));

        FiducialSet noisy = moved(SOURCE_2D, affine);
        // Shifts the x coordinate of the fourth target point by 1, so no affine map fits all five
        // pairs: ten equations against six unknowns leave residuals.
        noisy.getTargetDataset().getMatrix().set(3, 0, noisy.getTargetDataset().getMatrix().get(3, 0) + 1);
        Matrix covariance = registrationParameterFactory.getFrom(noisy, TransformationType.AFFINE).getNoiseCovariance();
        // The residual covariance must be symmetric, and the x variance must be positive because
        // of the displaced x coordinate.
        assertEquals(covariance.get(0, 1), covariance.get(1, 0), 1e-12);
        assertEquals(true, covariance.get(0, 0) > 0);
    }

    @Test
    public void splineMapsEachControlPointOntoItsPartner() {
        for (double[][] source : new double[][][]{SOURCE_2D, SOURCE_3D}) {
            Dataset sourceDataset = new Dataset(new Matrix(source), PointType.FIDUCIAL);
            // Bends x by 0.1·y², so (5, 7) becomes (9.9, 7), which no affine map reproduces; the
            // spline must still pass through every control point.
            Matrix bent = new Matrix(source).copy();
            for (int i = 0; i < bent.getRowDimension(); i++) {
                bent.set(i, 0, bent.get(i, 0) + 0.1 * bent.get(i, 1) * bent.get(i, 1));
            }
            Dataset targetDataset = new Dataset(bent, PointType.FIDUCIAL);
            RegistrationParameter parameter = registrationParameterFactory.getFrom(new FiducialSet(sourceDataset, targetDataset), TransformationType.SPLINE);
            // The spline check uses a looser tolerance of 1e-5 than the affine checks.
            assertEquals(0, bent.minus(parameter.getTransformation().apply(sourceDataset).getMatrix()).normF(), 1e-5);
        }
    }
}
