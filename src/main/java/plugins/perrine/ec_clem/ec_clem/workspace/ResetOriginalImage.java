/*
 * Restores the source sequence's images and pixel sizes from the workspace's backup and redraws
 * its fiducial points at their positions before the transformation. The points on the transformed
 * source are read first and mapped through the inverse of the current schema. The images are then
 * swapped back and the points written onto the restored image. Clearing the backup afterwards
 * makes a second run do nothing. Progress is marked complete in every case, including when there
 * is no backup or an exception is thrown.
 */
package plugins.perrine.ec_clem.ec_clem.workspace;

import javax.inject.Inject;

import icy.sequence.Sequence;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressManager;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressReport;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressTrackable;
import plugins.perrine.ec_clem.ec_clem.progress.StepProgressReport;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;

/**
 * Shows the original source image again in the source sequence, with its fiducial points (including
 * those added on the transformed image) mapped back, so that more points can be placed.
 */
public class ResetOriginalImage implements Runnable, ProgressTrackable {

    private Workspace workspace;
    private DatasetFactory datasetFactory;
    private RoiUpdater roiUpdater;
    /**
     * A single step. run marks it fully complete whatever happens, which lets a progress manager
     * close its frame.
     */
    private StepProgressReport progress = new StepProgressReport(1);

    public ResetOriginalImage(Workspace workspace) {
        // The Dagger component injects datasetFactory and roiUpdater through the @Inject setters
        // before the workspace is stored.
        DaggerResetOriginalImageComponent.create().inject(this);
        this.workspace = workspace;
    }

    @Override
    public void run() {
        try {
            reset();
        } finally {
            progress.setCompleted(progress.getTotal());
        }
    }

    private void reset() {
        Sequence backup = workspace.getSourceBackup();
        // Without a backup (the source was never transformed, or has already been reset) the
        // sequence is left as it is.
        if (backup == null) {
            return;
        }
        Sequence source = workspace.getSourceSequence();
        // The points must be read before the images are replaced, while they still sit in
        // transformed coordinates. The inverse mapping then takes them back to original
        // coordinates.
        Dataset transformedPoints = datasetFactory.getFrom(source, PointType.FIDUCIAL);
        Dataset originalPoints = datasetFactory.getInverseFrom(transformedPoints, workspace.getTransformationSchema());

        // The image and pixel-size changes are grouped into one update. Every time point t and
        // every z-slice of that time point in the backup are copied back.
        source.beginUpdate();
        source.removeAllImages();
        for (int t = 0; t < backup.getSizeT(); t++) {
            for (int z = 0; z < backup.getSizeZ(t); z++) {
                source.setImage(t, z, backup.getImage(t, z));
            }
        }
        // Calibration is restored together with the pixels, so point coordinates line up with the
        // backup image.
        source.setPixelSizeX(backup.getPixelSizeX());
        source.setPixelSizeY(backup.getPixelSizeY());
        source.setPixelSizeZ(backup.getPixelSizeZ());
        source.endUpdate();

        // The points are written only after endUpdate, onto the restored images.
        roiUpdater.updateRoi(originalPoints, source);
        workspace.setSourceBackup(null);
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
    public ProgressReport getProgress() {
        return progress;
    }

    @Override
    public void visit(ProgressManager progressManager) {
        progressManager.add(this);
    }
}
