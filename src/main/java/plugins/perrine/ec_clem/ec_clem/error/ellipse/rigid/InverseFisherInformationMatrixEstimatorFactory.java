/*
 * Chooses between the two injected inverse Fisher information estimators by the dimension of the
 * points.
 */
package plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension2.InverseFisherInformationMatrix2DEstimator;
import plugins.perrine.ec_clem.ec_clem.error.ellipse.rigid.dimension3.InverseFisherInformationMatrix3DEstimator;

public class InverseFisherInformationMatrixEstimatorFactory {

    private InverseFisherInformationMatrix2DEstimator inverseFisherInformationMatrix2DEstimator;
    private InverseFisherInformationMatrix3DEstimator inverseFisherInformationMatrix3DEstimator;

    @Inject
    public InverseFisherInformationMatrixEstimatorFactory(InverseFisherInformationMatrix2DEstimator inverseFisherInformationMatrix2DEstimator, InverseFisherInformationMatrix3DEstimator inverseFisherInformationMatrix3DEstimator) {
        this.inverseFisherInformationMatrix2DEstimator = inverseFisherInformationMatrix2DEstimator;
        this.inverseFisherInformationMatrix3DEstimator = inverseFisherInformationMatrix3DEstimator;
    }

    public InverseFisherInformationMatrixEstimator getFrom(int dimension) {
        // Only 3 selects the 3D estimator, and every other value, including 2 and also 1 or 4,
        // gets the 2D one; callers must pass 2 or 3 for a meaningful result.
        return dimension == 3 ? inverseFisherInformationMatrix3DEstimator : inverseFisherInformationMatrix2DEstimator;
    }
}
