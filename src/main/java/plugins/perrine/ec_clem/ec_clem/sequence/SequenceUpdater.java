/*
 * Moves a sequence into the schema's target geometry. run first reads the FIDUCIAL and
 * NOT_FIDUCIAL points and cuts them to the target's axis count. It then resamples every stack with
 * Stack3DVTKTransformer. Finally it maps the points through the registration and writes them back
 * with RoiUpdater. The progress report counts one step per (t, c) stack plus one step for the
 * ROIs.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import javax.inject.Inject;

import icy.sequence.Sequence;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressManager;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressReport;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressTrackable;
import plugins.perrine.ec_clem.ec_clem.progress.StepProgressReport;
import plugins.perrine.ec_clem.ec_clem.registration.RegistrationParameter;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

/**
 * Transforms a sequence in place with the registration of a schema: its image into the schema's
 * target geometry, and its FIDUCIAL and NOT_FIDUCIAL points with it.
 */
public class SequenceUpdater implements Runnable, ProgressTrackable {

    private Sequence sequence;
    private TransformationSchema transformationSchema;
    private RegistrationParameterFactory transformationFactory;
    private DatasetFactory datasetFactory;
    private RoiUpdater roiUpdater;
    private StepProgressReport progress;

    public SequenceUpdater(Sequence sequence, TransformationSchema transformationSchema) {
        // Dagger fills the three setter-injected factories before run can use them.
        DaggerSequenceUpdaterComponent.create().inject(this);
        this.sequence = sequence;
        this.transformationSchema = transformationSchema;
        // The total is one step per time point and channel, plus one: T = 2 and C = 3 give 7
        // steps.
        progress = new StepProgressReport(sequence.getSizeT() * sequence.getSizeC() + 1);
    }

    @Inject
    public void setTransformationFactory(RegistrationParameterFactory transformationFactory) {
        this.transformationFactory = transformationFactory;
    }

    @Inject
    public void setDatasetFactory(DatasetFactory datasetFactory) {
        this.datasetFactory = datasetFactory;
    }

    @Inject
    public void setRoiUpdater(RoiUpdater roiUpdater) {
        this.roiUpdater = roiUpdater;
    }

    @Override
    public void run() {
        int dimension = transformationSchema.getTargetSize().getN();
        // The points are read before the resampling, which replaces the sequence's images and
        // pixel sizes.
        Dataset fiducials = getCut(datasetFactory.getFrom(sequence, PointType.FIDUCIAL), dimension);
        Dataset targetPoints = getCut(datasetFactory.getFrom(sequence, PointType.NOT_FIDUCIAL), dimension);
        RegistrationParameter registrationParameter = transformationFactory.getFrom(transformationSchema);

        final Stack3DVTKTransformer stack3DVTKTransformer = new Stack3DVTKTransformer(
                sequence, transformationSchema.getTargetSize(), registrationParameter.getTransformation());
        stack3DVTKTransformer.getProgress().addObserver(
                (observable, argument) -> progress.setCompleted(stack3DVTKTransformer.getProgress().getCompleted()));
        stack3DVTKTransformer.run();

        // Each call replaces all ROIs of that dataset's type. The fiducials and the other points
        // are written separately, and each keeps its existing indices when the counts match.
        roiUpdater.updateRoi(datasetFactory.getFrom(fiducials, registrationParameter), sequence);
        roiUpdater.updateRoi(datasetFactory.getFrom(targetPoints, registrationParameter), sequence);
        // The final step marks the ROI update as done, bringing progress to the total.
        progress.setCompleted(progress.getTotal());
    }

    private Dataset getCut(Dataset dataset, int dimension) {
        // Datasets with no more axes than the target are returned as they are.
        if (dataset.getDimension() <= dimension) {
            return dataset;
        }
        // Jama's getMatrix bounds are inclusive, so this keeps every row and the first dimension
        // columns. 3D points cut for a 2D target keep only x and y.
        return new Dataset(dataset.getMatrix().getMatrix(0, dataset.getN() - 1, 0, dimension - 1), dataset.getPointType());
    }

    @Override
    public ProgressReport getProgress() {
        return progress;
    }

    @Override
    public void visit(ProgressManager progressManager) {
        progressManager.add(this);
    }
}
