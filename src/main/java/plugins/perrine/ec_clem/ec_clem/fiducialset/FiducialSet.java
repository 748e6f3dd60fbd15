/*
 * Holds matched source and target fiducial datasets. getN and getDimension read the source only,
 * so both sides are expected to have equal size. getInverse swaps the roles on cloned datasets, so
 * the two sets share no point matrices.
 */
package plugins.perrine.ec_clem.ec_clem.fiducialset;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;

public class FiducialSet {

    private Dataset sourceDataset;
    private Dataset targetDataset;

    public FiducialSet(Dataset sourceDataset, Dataset targetDataset) {
        this.sourceDataset = sourceDataset;
        this.targetDataset = targetDataset;
    }

    public Dataset getSourceDataset() {
        return sourceDataset;
    }

    public Dataset getTargetDataset() {
        return targetDataset;
    }

    public int getN() {
        return sourceDataset.getN();
    }

    public int getDimension() {
        return sourceDataset.getDimension();
    }

    public FiducialSet getInverse() {
        return new FiducialSet(targetDataset.clone(), sourceDataset.clone());
    }
}
