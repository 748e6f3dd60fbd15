/*
 * Runs one update of a registration session. It builds a schema from the workspace and stops with
 * fewer than three pairs or with unpaired points. If a previous update warped the source, it
 * restores the original and rebuilds the schema. It then copies the source, warps it into the
 * target geometry and records the schema in the workspace. The schema, its transformation as XML
 * and as CSV are written next to the source file, error ROIs are refreshed, and monitored target
 * points are announced. Collaborators arrive through Dagger setter injection, and progress is
 * reported in five steps.
 */
package plugins.perrine.ec_clem.ec_clem.workspace;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import icy.gui.dialog.MessageDialog;
import icy.gui.frame.progress.AnnounceFrame;
import icy.sequence.Sequence;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.TREComputer;
import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.TREComputerFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressManager;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressReport;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressTrackable;
import plugins.perrine.ec_clem.ec_clem.progress.StepProgressReport;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiUpdater;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceUpdater;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.TransformationToCsvFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.xml.TransformationToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.Transformation;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchemaFactory;

/**
 * Computes the registration of the workspace's fiducial points, shows the source transformed into the
 * target's geometry (keeping a copy of the original), saves the schema and the transformation beside
 * the source file, and refreshes the error display.
 */
public class WorkspaceTransformer implements Runnable, ProgressTrackable {

    /**
     * Dialog title, so MessageDialog output starts with "Update transformation:", which
     * Ec_clemTest matches.
     */
    private static final String TITLE = "Update transformation";

    private Workspace workspace;
    private TransformationSchemaFactory transformationSchemaFactory;
    private TREComputerFactory treComputerFactory;
    private SequenceFactory sequenceFactory;
    private TransformationSchemaToXmlFileWriter transformationSchemaToXmlFileWriter;
    private TransformationToCsvFileWriter transformationToCsvFileWriter;
    private RegistrationParameterFactory registrationParameterFactory;
    private RoiUpdater roiUpdater;
    private DatasetFactory datasetFactory;
    private TransformationToXmlFileWriter transformationToXmlFileWriter;
    /**
     * Five steps, but transform increments only four times; the finally in run sets completed to
     * the total, so the report ends full after success, after an early validation return, or after
     * an exception.
     */
    private StepProgressReport progress = new StepProgressReport(5);

    public WorkspaceTransformer(Workspace workspace) {
        // Dagger calls every @Inject setter on this instance here; the workspace is kept by
        // reference, so the backup and schema set later are seen by its other users.
        DaggerWorkspaceTransformerComponent.create().inject(this);
        this.workspace = workspace;
    }

    @Override
    public void run() {
        try {
            transform();
        } finally {
            progress.setCompleted(progress.getTotal());
        }
    }

    private void transform() {
        // The schema is built from the current workspace state and is used both for validation
        // and, unless rebuilt below, for the warp.
        TransformationSchema transformationSchema = transformationSchemaFactory.getFrom(workspace);
        if (!isValid(transformationSchema)) {
            return;
        }
        // A previous update left a warped source and its backup; restoring first and rebuilding
        // the schema afterwards makes the schema and the copy below come from the restored
        // workspace, not from the warped image.
        if (workspace.getSourceBackup() != null) {
            new ResetOriginalImage(workspace).run();
            transformationSchema = transformationSchemaFactory.getFrom(workspace);
        }
        progress.incrementCompleted();

        Sequence source = workspace.getSourceSequence();
        // The copy is taken before SequenceUpdater changes the source sequence itself (Ec_clemTest
        // sees the source take the target's 60 x 50 size), so the original can be brought back
        // later.
        workspace.setSourceBackup(sequenceFactory.getCopy(source));
        progress.incrementCompleted();
        new SequenceUpdater(source, transformationSchema).run();
        // Stored only after the warp, so the workspace holds a schema only once the source has
        // been warped with it.
        workspace.setTransformationSchema(transformationSchema);
        progress.incrementCompleted();

        save(transformationSchema);
        progress.incrementCompleted();

        // Runs after the schema is stored, since updateErrorRois receives the workspace rather
        // than the schema.
        roiUpdater.updateErrorRois(workspace);
        if (workspace.isMonitorTargetPoint()) {
            announceTargetPointErrors(transformationSchema);
        }
    }

    /**
     * At least 3 pairs, and no point without its partner: the registration is computed from pairs only.
     */
    private boolean isValid(TransformationSchema transformationSchema) {
        // The schema's pair count is compared with the fiducial ROIs counted directly on each
        // sequence.
        int n = transformationSchema.getFiducialSet().getN();
        int sourceN = datasetFactory.getFrom(workspace.getSourceSequence(), PointType.FIDUCIAL).getN();
        int targetN = datasetFactory.getFrom(workspace.getTargetSequence(), PointType.FIDUCIAL).getN();
        // The pair count is checked first, so n = 2 gives only this warning even if the two
        // sequences hold unequal counts.
        if (n < 3) {
            MessageDialog.showDialog(TITLE, "At least 3 pairs of points are needed to compute a transformation ("
                    + n + " for now).", MessageDialog.WARNING_MESSAGE);
            return false;
        }
        // For example, 3 pairs in the schema with 3 source points and 2 target points fails here
        // with "3 points on the source, 2 on the target".
        if (sourceN != n || targetN != n) {
            MessageDialog.showDialog(TITLE, "Every point needs its partner on the other image: " + sourceN
                    + " points on the source, " + targetN + " on the target.", MessageDialog.WARNING_MESSAGE);
            return false;
        }
        return true;
    }

    private void save(TransformationSchema transformationSchema) {
        Sequence source = workspace.getSourceSequence();
        // A sequence with no file name, such as one built in memory, is saved in the JVM's working
        // directory instead.
        File directory = source.getFilename() == null
                ? new File(System.getProperty("user.dir"))
                : new File(source.getFilename()).getAbsoluteFile().getParentFile();
        // Sequences named source and target give "source_to_target_schema.xml" and so on, as
        // Ec_clemTest expects.
        String baseName = source.getName() + "_to_" + workspace.getTargetSequence().getName();
        // The transformation is recomputed from the schema once and written in both formats from
        // that same object.
        Transformation transformation = registrationParameterFactory.getFrom(transformationSchema).getTransformation();
        transformationSchemaToXmlFileWriter.save(transformationSchema, new File(directory, baseName + "_schema.xml"));
        transformationToXmlFileWriter.save(transformation, new File(directory, baseName + "_transformation.xml"));
        transformationToCsvFileWriter.save(transformation, new File(directory, baseName + "_transformation.csv"));
    }

    private void announceTargetPointErrors(TransformationSchema transformationSchema) {
        TREComputer treComputer = treComputerFactory.getFrom(transformationSchema);
        // Target points of type NOT_FIDUCIAL, keyed by their index, read with the schema's target
        // size.
        Map<Integer, Point> targetPoints = datasetFactory.getIndexedPoints(
                workspace.getTargetSequence(), PointType.NOT_FIDUCIAL, transformationSchema.getTargetSize());
        for (Map.Entry<Integer, Point> entry : targetPoints.entrySet()) {
            // One announce window per point, e.g. "Target point 1: predicted registration error
            // 0.123 µm". The %.3f format follows the default locale, so the decimal separator may
            // be a comma.
            new AnnounceFrame(String.format("Target point %d: predicted registration error %.3f \u00b5m",
                    entry.getKey(), treComputer.getExpectedTRE(entry.getValue())));
        }
    }

    @Inject
    public void setTransformationSchemaFactory(TransformationSchemaFactory transformationSchemaFactory) {
        this.transformationSchemaFactory = transformationSchemaFactory;
    }

    @Inject
    public void setTreComputerFactory(TREComputerFactory treComputerFactory) {
        this.treComputerFactory = treComputerFactory;
    }

    @Inject
    public void setSequenceFactory(SequenceFactory sequenceFactory) {
        this.sequenceFactory = sequenceFactory;
    }

    @Inject
    public void setTransformationSchemaToXmlFileWriter(TransformationSchemaToXmlFileWriter transformationSchemaToXmlFileWriter) {
        this.transformationSchemaToXmlFileWriter = transformationSchemaToXmlFileWriter;
    }

    @Inject
    public void setTransformationToCsvFileWriter(TransformationToCsvFileWriter transformationToCsvFileWriter) {
        this.transformationToCsvFileWriter = transformationToCsvFileWriter;
    }

    @Inject
    public void setRegistrationParameterFactory(RegistrationParameterFactory registrationParameterFactory) {
        this.registrationParameterFactory = registrationParameterFactory;
    }

    @Inject
    public void setRoiUpdater(RoiUpdater roiUpdater) {
        this.roiUpdater = roiUpdater;
    }

    @Inject
    public void setDatasetFactory(DatasetFactory datasetFactory) {
        this.datasetFactory = datasetFactory;
    }

    @Inject
    public void setTransformationToXmlFileWriter(TransformationToXmlFileWriter transformationToXmlFileWriter) {
        this.transformationToXmlFileWriter = transformationToXmlFileWriter;
    }

    @Override
    public ProgressReport getProgress() {
        return progress;
    }

    /**
     * Lets a ProgressManager register this job so that it can poll getProgress.
     */
    @Override
    public void visit(ProgressManager progressManager) {
        progressManager.add(this);
    }
}
