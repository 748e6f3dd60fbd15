/*
 * Builds a fresh SplineTransformation for each fiducial set and gives it the source and target
 * datasets. It returns the spline with a d×d noise covariance of zeros, since an interpolating fit
 * has no residuals.
 */
package plugins.perrine.ec_clem.ec_clem.registration;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.DaggerSplineTransformationComponent;
import plugins.perrine.ec_clem.ec_clem.transformation.SplineTransformation;

/**
 * Thin-plate spline through the fiducials: it interpolates them, so the residuals are 0.
 */
public class NonLinearRegistrationParameterComputer implements RegistrationParameterComputer {

    private VtkPointsFactory vtkPointsFactory;

    @Inject
    public NonLinearRegistrationParameterComputer(VtkPointsFactory vtkPointsFactory) {
        this.vtkPointsFactory = vtkPointsFactory;
    }

    @Override
    public RegistrationParameter compute(FiducialSet fiducialSet) {
        // A new instance per call, so splines fitted to different sets share no state.
        SplineTransformation splineTransformation = DaggerSplineTransformationComponent.create().getSplineTransformation();
        splineTransformation.setSourceAndTargetDataset(fiducialSet.getSourceDataset(), fiducialSet.getTargetDataset());
        int d = fiducialSet.getDimension();
        // Jama's new Matrix(d, d) is all zeros.
        return new RegistrationParameter(splineTransformation, new Matrix(d, d));
    }
}
