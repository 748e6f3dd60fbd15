package plugins.perrine.ec_clem.ec_clem.fiducialset;

import java.util.Map;
import java.util.SortedMap;

import javax.inject.Inject;

import icy.sequence.Sequence;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;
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
        SequenceSize sourceSize = sequenceSizeFactory.getFrom(sourceSequence);
        SequenceSize targetSize = sequenceSizeFactory.getFrom(targetSequence);
        int dimension = sourceSize.getN() == 3 && targetSize.getN() == 3 ? 3 : 2;
        SortedMap<Integer, Point> sourcePoints = datasetFactory.getIndexedPoints(sourceSequence, PointType.FIDUCIAL, cut(sourceSize, dimension));
        SortedMap<Integer, Point> targetPoints = datasetFactory.getIndexedPoints(targetSequence, PointType.FIDUCIAL, cut(targetSize, dimension));
        Dataset sourceDataset = new Dataset(dimension, PointType.FIDUCIAL);
        Dataset targetDataset = new Dataset(dimension, PointType.FIDUCIAL);
        for (Map.Entry<Integer, Point> entry : sourcePoints.entrySet()) {
            if (targetPoints.containsKey(entry.getKey())) {
                sourceDataset.addPoint(entry.getValue());
                targetDataset.addPoint(targetPoints.get(entry.getKey()));
            }
        }
        return new FiducialSet(sourceDataset, targetDataset);
    }

    private SequenceSize cut(SequenceSize size, int dimension) {
        SequenceSize cut = new SequenceSize();
        for (int axis = 0; axis < dimension; axis++) {
            cut.add(size.get(axis));
        }
        return cut;
    }
}
