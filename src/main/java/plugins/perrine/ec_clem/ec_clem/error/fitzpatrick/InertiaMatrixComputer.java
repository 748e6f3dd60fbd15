package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;

public class InertiaMatrixComputer {

    @Inject
    public InertiaMatrixComputer() {
    }

    /**
     * The d x d scatter matrix sum_i (p_i - c)(p_i - c)^T of the dataset about its barycentre c. Its
     * eigenvectors are the principal axes of the points.
     */
    public Matrix getInertiaMatrix(Dataset dataset) {
        Matrix centred = getCentred(dataset);
        return centred.transpose().times(centred);
    }

    /**
     * The n x d matrix of the points minus their barycentre.
     */
    public Matrix getCentred(Dataset dataset) {
        Matrix barycentre = dataset.getBarycentre().getMatrix();
        Matrix centred = dataset.getMatrix().copy();
        for (int i = 0; i < dataset.getN(); i++) {
            for (int j = 0; j < dataset.getDimension(); j++) {
                centred.set(i, j, centred.get(i, j) - barycentre.get(j, 0));
            }
        }
        return centred;
    }
}
