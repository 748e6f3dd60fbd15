package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;

public class InertiaMatrixComputer {

    @Inject
    public InertiaMatrixComputer() {
    }

    /**
     * The d x d scatter matrix sum_i (p_i - c)(p_i - c)^T of the dataset about its barycentre c. Its
     * eigenvectors are the principal axes of the points.
     */
    public Matrix getInertiaMatrix(Dataset dataset) {
        Matrix centred = new MatrixUtil().centre(dataset.getMatrix(), dataset.getBarycentre().getMatrix());
        return centred.transpose().times(centred);
    }
}
