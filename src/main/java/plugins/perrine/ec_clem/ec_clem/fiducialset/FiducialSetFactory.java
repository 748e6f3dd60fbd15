/*
 * Reads the FIDUCIAL point ROIs of two sequences, keyed by their index, and keeps the indices
 * present on both. It adds each kept pair to the source and target datasets in the same step, so
 * row i of each dataset holds the same fiducial.
 */
package plugins.perrine.ec_clem.ec_clem.fiducialset;

import java.util.Map;
import java.util.SortedMap;

import javax.inject.Inject;

import icy.sequence.Sequence;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;

public class FiducialSetFactory {

    private DatasetFactory datasetFactory;
    private SequenceSizeFactory sequenceSizeFactory = new SequenceSizeFactory();

    @Inject
    public FiducialSetFactory(DatasetFactory datasetFactory) {
        this.datasetFactory = datasetFactory;
    }

    /**
     * The FIDUCIAL pairs whose index is on both sequences, in 3D only when both sequences are stacks.
     */
    public FiducialSet getFrom(Sequence sourceSequence, Sequence targetSequence) {
        // Both sequences get the smaller of the two dimensions: Z sizes 1 and 10 give min 1, so
        // the points are read in 2D with z dropped.
        int dimension = Math.min(sourceSequence.getSizeZ(), targetSequence.getSizeZ()) > 1 ? 3 : 2;
        SortedMap<Integer, Point> sourcePoints = datasetFactory.getIndexedPoints(sourceSequence, PointType.FIDUCIAL, sequenceSizeFactory.getFrom(sourceSequence, dimension));
        SortedMap<Integer, Point> targetPoints = datasetFactory.getIndexedPoints(targetSequence, PointType.FIDUCIAL, sequenceSizeFactory.getFrom(targetSequence, dimension));
        Dataset sourceDataset = new Dataset(dimension, PointType.FIDUCIAL);
        Dataset targetDataset = new Dataset(dimension, PointType.FIDUCIAL);
        // The sorted map is walked in ascending index order. Indices present on one side are
        // skipped: source {1, 2, 4} and target {2, 3, 4} give pairs 2 and 4.
        for (Map.Entry<Integer, Point> entry : sourcePoints.entrySet()) {
            if (targetPoints.containsKey(entry.getKey())) {
                sourceDataset.addPoint(entry.getValue());
                targetDataset.addPoint(targetPoints.get(entry.getKey()));
            }
        }
        return new FiducialSet(sourceDataset, targetDataset);
    }
}
