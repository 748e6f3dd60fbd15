/*
 * Estimates the covariance of the predicted position for rigid and similarity fits by propagating
 * the uncertainty of the parameters to a target point. It takes a Jacobian at that point and the
 * inverse Fisher information accumulated over all source fiducials. Both parts are chosen by the
 * target point's dimension.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.CovarianceEstimator;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.Similarity;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

public class RigidCovarianceEstimator implements CovarianceEstimator {

    private RegistrationParameterFactory transformationFactory;
    private InverseFisherInformationMatrixEstimatorFactory inverseFisherInformationMatrixEstimatorFactory;
    private JacobianMatrixFactory jacobianMatrixFactory;

    @Inject
    public RigidCovarianceEstimator(RegistrationParameterFactory transformationFactory, InverseFisherInformationMatrixEstimatorFactory inverseFisherInformationMatrixEstimatorFactory, JacobianMatrixFactory jacobianMatrixFactory) {
        this.transformationFactory = transformationFactory;
        this.inverseFisherInformationMatrixEstimatorFactory = inverseFisherInformationMatrixEstimatorFactory;
        this.jacobianMatrixFactory = jacobianMatrixFactory;
    }

    /**
     * Covariance J I^-1 J^T of the predicted position at the target point t = R S s + T, with I^-1 the
     * inverse Fisher information of the rigid parameters and J the Jacobian at S s = R^T (t - T), the
     * point the rotation acts on.
     */
    @Override
    public Matrix getCovariance(TransformationSchema transformationSchema, Point target) {
        RegistrationParameter registrationParameter = transformationFactory.getFrom(transformationSchema);
        // The cast requires the factory to return a Similarity; any other transformation class
        // throws ClassCastException.
        Similarity similarity = (Similarity) registrationParameter.getTransformation();
        int dimension = target.getDimension();
        // Because R is orthogonal, R^T undoes the rotation. Example in 2D: with R the identity, T
        // = (1, 2) and t = (3, 5), the result is (2, 3).
        Point scaledSource = new Point(similarity.getR().transpose().times(target.getMatrix().minus(similarity.getT())));
        Matrix jacobian = jacobianMatrixFactory.getFrom(dimension).getJacobian(scaledSource, registrationParameter);
        // The dimension comes from the target point, so the source fiducials must have that same
        // dimension or the matrix products fail.
        Matrix inverseFisherInformation = inverseFisherInformationMatrixEstimatorFactory.getFrom(dimension)
                .getInverseFisherInformationMatrix(transformationSchema.getFiducialSet().getSourceDataset(), registrationParameter);
        // The Jacobian is d x p and the inverse information is p x p, so the result is a d x d
        // covariance, as ConfidenceEllipseFactory expects.
        return jacobian.times(inverseFisherInformation).times(jacobian.transpose());
    }
}
