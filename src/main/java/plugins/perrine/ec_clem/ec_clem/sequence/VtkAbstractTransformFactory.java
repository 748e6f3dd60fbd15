/*
 * Converts the plug-in's transformations into VTK transforms. A spline is returned as its own VTK
 * transform. An affine transformation of dimension 2 or 3 is padded into a 3 x 3 linear part and a
 * translation. These are then combined into a homogeneous matrix for a vtkTransform.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import javax.inject.Inject;

import Jama.Matrix;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.transformation.AffineTransformation;
import plugins.perrine.ec_clem.ec_clem.transformation.SplineTransformation;
import plugins.perrine.ec_clem.ec_clem.transformation.Transformation;
import vtk.vtkAbstractTransform;
import vtk.vtkTransform;

public class VtkAbstractTransformFactory {

    private MatrixUtil matrixUtil;

    @Inject
    public VtkAbstractTransformFactory(MatrixUtil matrixUtil) {
        this.matrixUtil = matrixUtil;
    }

    /**
     * The VTK transform of a transformation: a 4 x 4 vtkTransform for an affine one (a 2D one acting on x and y),
     * the spline's own transform for a spline.
     */
    public vtkAbstractTransform getFrom(Transformation transformation) {
        if (transformation instanceof SplineTransformation) {
            return ((SplineTransformation) transformation).getSplineTransform();
        }
        // Any transformation that is not a spline must be affine, or this cast throws
        // ClassCastException.
        AffineTransformation affineTransformation = (AffineTransformation) transformation;
        Matrix homogeneous = affineTransformation.getHomogeneousMatrix();
        int d = affineTransformation.getDimension();
        Matrix linear = Matrix.identity(3, 3);
        // For d = 2 the 2 x 2 block fills the top left, and 1 stays at position (2, 2). Z is
        // therefore left untouched.
        linear.setMatrix(0, d - 1, 0, d - 1, homogeneous.getMatrix(0, d - 1, 0, d - 1));
        Matrix translation = new Matrix(3, 1);
        // The translation is the homogeneous matrix's last column. For d = 2, (tx, ty) becomes
        // (tx, ty, 0).
        translation.setMatrix(0, d - 1, 0, 0, homogeneous.getMatrix(0, d - 1, d, d));
        vtkTransform vtkTransform = new vtkTransform();
        // SetMatrix reads the row-packed array as a row-major 4 x 4 matrix.
        vtkTransform.SetMatrix(matrixUtil.getHomogeneousMatrix(linear, translation).getRowPackedCopy());
        return vtkTransform;
    }
}
