/*
 * Turns the plug-in's point ROIs into Datasets and moves Datasets through transformations.
 * RoiProcessor supplies each ROI and its index, and PointFactory converts the ROI to physical
 * coordinates. RegistrationParameterFactory turns a TransformationSchema into a
 * RegistrationParameter whose transformation is applied to the dataset's points. getInverseFrom
 * takes the exact matrix inverse when the fitted transformation is affine, and otherwise refits
 * from the inverted schema.
 */
package plugins.perrine.ec_clem.ec_clem.fiducialset.dataset;

import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;

import icy.roi.ROI;
import icy.sequence.Sequence;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiFactory;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSizeFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.AffineTransformation;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.Transformation;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

public class DatasetFactory {

    private RoiProcessor roiProcessor;
    private RoiFactory roiFactory;
    private RegistrationParameterFactory registrationParameterFactory;
    private PointFactory pointFactory;
    private SequenceSizeFactory sequenceSizeFactory = new SequenceSizeFactory();

    @Inject
    public DatasetFactory(RoiProcessor roiProcessor, RoiFactory roiFactory, RegistrationParameterFactory registrationParameterFactory) {
        this.roiProcessor = roiProcessor;
        this.roiFactory = roiFactory;
        this.registrationParameterFactory = registrationParameterFactory;
        // PointFactory is built here from the same RoiProcessor instead of being injected.
        this.pointFactory = new PointFactory(roiProcessor);
    }

    /**
     * The sequence's point ROIs of that type, in index order, in physical coordinates.
     */
    public Dataset getFrom(Sequence sequence, PointType pointType) {
        SequenceSize size = sequenceSizeFactory.getFrom(sequence);
        // The dataset's dimension is the number of axes in the sequence's size, so it matches the
        // coordinates PointFactory produces.
        Dataset dataset = new Dataset(size.getN(), pointType);
        for (Point point : getIndexedPoints(sequence, pointType, size).values()) {
            dataset.addPoint(point);
        }
        return dataset;
    }

    /**
     * The sequence's point ROIs of that type by index, read with the given size (its axes give the dimension).
     */
    public SortedMap<Integer, Point> getIndexedPoints(Sequence sequence, PointType pointType, SequenceSize size) {
        SortedMap<Integer, Point> points = new TreeMap<>();
        for (ROI roi : roiProcessor.getPointRois(sequence, pointType)) {
            // When two ROIs share an index, put keeps only the later one, so each index yields a
            // single point.
            points.put(roiProcessor.getIndex(roi), pointFactory.getFrom(roi, size));
        }
        return points;
    }

    public Dataset getFrom(Dataset dataset, TransformationSchema transformationSchema) {
        // The registration parameter is computed again from the schema on every call.
        return getFrom(dataset, registrationParameterFactory.getFrom(transformationSchema));
    }

    /**
     * The dataset moved back by the inverse of the schema's transformation: the inverse of its homogeneous
     * matrix when it is affine, else the fit of the swapped schema (exact at its control points).
     */
    public Dataset getInverseFrom(Dataset dataset, TransformationSchema transformationSchema) {
        Transformation transformation = registrationParameterFactory.getFrom(transformationSchema).getTransformation();
        if (transformation instanceof AffineTransformation) {
            // The inverse of the (d+1)×(d+1) homogeneous matrix is again homogeneous and is
            // applied as a new affine transformation.
            return new AffineTransformation(((AffineTransformation) transformation).getHomogeneousMatrix().inverse()).apply(dataset);
        }
        return getFrom(dataset, transformationSchema.getInverse());
    }

    public Dataset getFrom(Dataset dataset, RegistrationParameter registrationParameter) {
        // Both other transforming overloads end here, applying the parameter's transformation to
        // the dataset.
        return registrationParameter.getTransformation().apply(dataset);
    }
}
