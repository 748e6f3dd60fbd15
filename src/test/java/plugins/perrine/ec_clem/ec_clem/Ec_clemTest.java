/*
 * Drives the registration plug-in as its window would. Each test opens a 40 x 40 source with a
 * bright 3 x 3 block and a blank 60 x 50 target, runs the plug-in and chooses both sequences. It
 * places point pairs by adding ROIs and moving their partners, then clicks buttons or runs a
 * WorkspaceTransformer directly. Checks read back sizes, pixel values, ROI positions and types,
 * files in the temporary folder, and dialog text captured from System.out. Button work done on
 * "bgRun-" threads is awaited by joining those threads.
 */
package plugins.perrine.ec_clem.ec_clem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.geom.Point2D;
import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import icy.image.IcyBufferedImage;
import icy.main.Icy;
import icy.roi.ROI;
import icy.sequence.Sequence;
import icy.type.DataType;
import plugins.kernel.roi.roi2d.ROI2DPoint;
import plugins.kernel.roi.roi2d.ROI2DPolygon;
import plugins.perrine.ec_clem.ToolFixture;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;
import plugins.perrine.ec_clem.ec_clem.ui.ClearLandmarksButton;
import plugins.perrine.ec_clem.ec_clem.ui.ComputeErrorMapButton;
import plugins.perrine.ec_clem.ec_clem.ui.MergeButton;
import plugins.perrine.ec_clem.ec_clem.ui.MonitorTargetPointButton;
import plugins.perrine.ec_clem.ec_clem.ui.SelectPointTypeBox;
import plugins.perrine.ec_clem.ec_clem.ui.ShowMeasuredErrorOverlaysCheckbox;
import plugins.perrine.ec_clem.ec_clem.ui.ShowPointsButton;
import plugins.perrine.ec_clem.ec_clem.ui.ShowPredictedErrorOverlaysCheckbox;
import plugins.perrine.ec_clem.ec_clem.ui.UndoButton;
import plugins.perrine.ec_clem.ec_clem.ui.UpdateTransformationButton;
import plugins.perrine.ec_clem.ec_clem.workspace.WorkspaceTransformer;

/**
 * The registration session as its window drives it: Run, points placed as user clicks, then the buttons.
 * The target is the source moved by about (10, 5) pixels (the last target point is 0.4 off, so errors are not zero).
 */
public class Ec_clemTest {

    /**
     * Target i equals source i + (10, 5), except in the last pair, where 40.4 = 30 + 10 + 0.4.
     */
    private static final double[][] SOURCE_POINTS = { { 5, 5 }, { 30, 5 }, { 5, 30 }, { 30, 30 } };
    private static final double[][] TARGET_POINTS = { { 15, 10 }, { 40, 10 }, { 15, 35 }, { 40.4, 35 } };

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final RoiProcessor roiProcessor = new RoiProcessor();
    private Ec_clem plugin;
    private Sequence source;
    private Sequence target;

    /**
     * The native VTK libraries are loaded once, before any test in the class runs.
     */
    @BeforeClass
    public static void loadVtk() {
        vtk.vtkNativeLibrary.LoadAllNativeLibraries();
    }

    @Before
    public void runPlugin() {
        source = new Sequence("source", new IcyBufferedImage(40, 40, 1, DataType.UBYTE));
        // Pixels 19 to 21 on both axes are set to 200; after the shift by (10, 5), the block's
        // centre (20, 20) should land near (30, 25).
        for (int x = 19; x <= 21; x++) {
            for (int y = 19; y <= 21; y++) {
                source.getImage(0, 0).setData(x, y, 0, 200);
            }
        }
        // Only a file name is set and nothing is written; it makes the update save its files into
        // the temporary folder.
        source.setFilename(new File(folder.getRoot(), "source.tif").getPath());
        target = new Sequence("target", new IcyBufferedImage(60, 50, 1, DataType.UBYTE));
        // Both sequences are opened in Icy so that the plug-in's sequence fields can take them.
        Icy.getMainInterface().addSequence(source);
        Icy.getMainInterface().addSequence(target);
        plugin = new Ec_clem();
        // run builds the window before the fields are set; execute is then called by each test or
        // by addPairs.
        plugin.run();
        plugin.source.setValue(source);
        plugin.target.setValue(target);
    }

    @Test
    public void runNeedsTwoDifferentSequencesThenEnablesThePanels() {
        // A missing target, and then the source chosen twice, each stop execute with a dialog and
        // leave the workspace null and the buttons disabled.
        plugin.target.setValue(null);
        assertTrue(ToolFixture.captureOut(plugin::execute).contains("Registration: Please open and choose"));
        plugin.target.setValue(source);
        assertTrue(ToolFixture.captureOut(plugin::execute).contains("Registration: The source and the target must be two different"));
        assertNull(plugin.workspace);
        assertFalse(find(plugin.guiCLEMButtons, UndoButton.class).isEnabled());

        plugin.target.setValue(target);
        plugin.execute();
        assertSame(target, plugin.workspace.getTargetSequence());
        assertTrue(find(plugin.guiCLEMButtons, UndoButton.class).isEnabled());
        assertTrue(find(plugin.rigidspecificbutton, MonitorTargetPointButton.class).isEnabled());
        // Switching to SPLINE hides the rigid-specific panel and updates the workspace's
        // configuration at once.
        plugin.transformationType.setValue(TransformationType.SPLINE);
        assertFalse(plugin.rigidspecificbutton.isVisible());
        assertEquals(TransformationType.SPLINE, plugin.workspace.getTransformationConfiguration().getTransformationType());

        // After clean, a newly added point ROI is no longer given a point type by the plug-in.
        plugin.clean();
        ROI click = new ROI2DPoint(3, 3);
        source.addROI(click);
        assertNull(roiProcessor.getPointType(click));
    }

    @Test
    public void updateWarpsTheSourceIntoTheTargetAndSavesBesideIt() throws InterruptedException {
        addPairs(4);
        find(plugin.guiCLEMButtons, UpdateTransformationButton.class).doClick();
        waitForBackgroundJobs();

        assertEquals(60, source.getSizeX());
        assertEquals(50, source.getSizeY());
        // The tolerance of 30 allows for interpolation at the edge of the moved block.
        assertEquals(200, source.getImage(0, 0).getData(30, 25, 0), 30);
        assertEquals(0, source.getImage(0, 0).getData(20, 20, 0), 0);
        // The source's first fiducial now sits at the target's first point, within half a pixel.
        assertArrayEquals(new double[] { 15, 10, 0 }, roiProcessor.getPixelPosition(fiducials(source).get(0)), 0.5);
        assertNotNull(plugin.workspace.getTransformationSchema());
        // The base name "source_to_target" comes from the two sequence names.
        for (String suffix : new String[] { "_schema.xml", "_transformation.xml", "_transformation.csv" }) {
            assertTrue(suffix, new File(folder.getRoot(), "source_to_target" + suffix).isFile());
        }
    }

    @Test
    public void updateWithTooFewOrUnpairedPointsChangesNothing() {
        addPairs(2);
        // transformer()::run runs on this thread, so the dialog text it prints is captured.
        assertTrue(ToolFixture.captureOut(transformer()::run).contains("Update transformation: At least 3 pairs"));

        addPairs(3);
        // Removing one target fiducial leaves a source point without its partner.
        target.removeROI(fiducials(target).get(2));
        assertTrue(ToolFixture.captureOut(transformer()::run).contains("Update transformation: Every point needs its partner"));
        // Neither refusal warps the source, stores a schema or backup, or writes a file; the
        // folder stays empty because source.tif was never written.
        assertEquals(40, source.getSizeX());
        assertNull(plugin.workspace.getTransformationSchema());
        assertNull(plugin.workspace.getSourceBackup());
        assertEquals(0, folder.getRoot().list().length);
    }

    @Test
    public void showPointsGivesBackTheOriginalImageAndPoints() throws InterruptedException {
        plugin.transformationType.setValue(TransformationType.AFFINE);
        addPairs(4);
        // The transformer runs synchronously, so the Show points click finds a backup to restore.
        transformer().run();
        find(plugin.guiCLEMButtons, ShowPointsButton.class).doClick();
        waitForBackgroundJobs();

        assertEquals(40, source.getSizeX());
        assertEquals(200, source.getImage(0, 0).getData(20, 20, 0), 0);
        // Restoring clears the backup, and the four fiducials return to their original pixel
        // positions.
        assertNull(plugin.workspace.getSourceBackup());
        List<ROI> points = fiducials(source);
        assertEquals(4, points.size());
        for (int i = 0; i < 4; i++) {
            assertArrayEquals(new double[] { SOURCE_POINTS[i][0], SOURCE_POINTS[i][1], 0 }, roiProcessor.getPixelPosition(points.get(i)), 1e-6);
        }
    }

    @Test
    public void undoRemovesTheLastPairFromBoth() throws InterruptedException {
        addPairs(4);
        find(plugin.guiCLEMButtons, UndoButton.class).doClick();
        waitForBackgroundJobs();

        assertEquals(3, fiducials(source).size());
        assertEquals(3, fiducials(target).size());
        // Indices start at 1, so the remaining third target point still has index 3 after the
        // fourth pair is removed.
        assertEquals(3, roiProcessor.getIndex(fiducials(target).get(2)));
    }

    @Test
    public void clearRemovesOnlyThePluginRois() {
        addPairs(3);
        // A polygon not created by the plug-in must survive Clear on the target.
        ROI drawing = new ROI2DPolygon(Collections.<Point2D>singletonList(new Point2D.Double(1, 1)));
        target.addROI(drawing);
        find(plugin.guiCLEMButtons, ClearLandmarksButton.class).doClick();

        assertTrue(source.getROIs().isEmpty());
        assertEquals(Collections.singletonList(drawing), target.getROIs());
    }

    @Test
    public void mergeShowsTheTransformedSourceAndTheTargetChannels() {
        addPairs(4);
        transformer().run();
        find(plugin.guiCLEMButtons, MergeButton.class).doClick();

        // The merge becomes the active sequence, with one channel from the warped source and one
        // from the target, at the target's 60 px width.
        Sequence merged = Icy.getMainInterface().getActiveSequence();
        assertEquals(2, merged.getSizeC());
        assertEquals(60, merged.getSizeX());
        assertEquals(200, merged.getImage(0, 0).getData(30, 25, 0), 30);
    }

    @Test
    public void errorMapNeedsASchemaThenHasTheTargetGeometry() throws InterruptedException {
        ComputeErrorMapButton button = find(plugin.rigidspecificbutton, ComputeErrorMapButton.class);
        addPairs(4);
        // Before any update, the button only shows a dialog.
        assertTrue(ToolFixture.captureOut(button::doClick).contains("Error map: Update the transformation first."));

        transformer().run();
        button.doClick();
        waitForBackgroundJobs();
        Sequence map = Icy.getMainInterface().getActiveSequence();
        assertEquals("TRE map", map.getName());
        assertEquals(DataType.FLOAT, map.getDataType_());
        assertEquals(60, map.getSizeX());
        assertEquals(50, map.getSizeY());
    }

    @Test
    public void errorCheckboxesAddAndRemoveErrorRois() {
        addPairs(4);
        transformer().run();
        AbstractButton predicted = find(plugin.rigidspecificbutton, ShowPredictedErrorOverlaysCheckbox.class);
        AbstractButton measured = find(plugin.rigidspecificbutton, ShowMeasuredErrorOverlaysCheckbox.class);

        // Each checkbox adds one error ROI per pair on the target, 4 and then 8 in all; unchecking
        // both removes them.
        predicted.doClick();
        assertEquals(4, roiProcessor.getRois(target, PointType.ERROR).size());
        measured.doClick();
        assertEquals(8, roiProcessor.getRois(target, PointType.ERROR).size());
        predicted.doClick();
        measured.doClick();
        assertTrue(roiProcessor.getRois(target, PointType.ERROR).isEmpty());
    }

    @Test
    public void monitoredTargetPointsAreAnnouncedAfterAnUpdate() {
        addPairs(4);
        // With NOT_FIDUCIAL selected, the point added at (25, 20) is expected to be announced as
        // target point 1 while the target still holds 4 fiducials.
        find(plugin.guiCLEMButtons, SelectPointTypeBox.class).setSelectedItem(PointType.NOT_FIDUCIAL);
        target.addROI(new ROI2DPoint(25, 20));
        find(plugin.rigidspecificbutton, MonitorTargetPointButton.class).doClick();

        assertTrue(ToolFixture.captureOut(transformer()::run).contains("[announce] Target point 1: predicted registration error"));
        assertEquals(4, fiducials(target).size());
    }

    /**
     * Runs the plug-in, then places the first n pairs as the user does: a click on the source (its partner
     * appears on the target), then the partner moved to its place.
     */
    private void addPairs(int n) {
        // execute creates the workspace that the ROIs and the transformer work on.
        plugin.execute();
        for (int i = 0; i < n; i++) {
            ROI2DPoint click = new ROI2DPoint(SOURCE_POINTS[i][0], SOURCE_POINTS[i][1]);
            source.addROI(click);
            // The partner is found by matching its index with the new source ROI, then moved to
            // its target position.
            for (ROI roi : fiducials(target)) {
                if (roiProcessor.getIndex(roi) == roiProcessor.getIndex(click)) {
                    ((ROI2DPoint) roi).setPoint(new Point2D.Double(TARGET_POINTS[i][0], TARGET_POINTS[i][1]));
                }
            }
        }
    }

    /**
     * A fresh transformer for each call, run on the calling thread, unlike the button.
     */
    private WorkspaceTransformer transformer() {
        return new WorkspaceTransformer(plugin.workspace);
    }

    private List<ROI> fiducials(Sequence sequence) {
        return roiProcessor.getPointRois(sequence, PointType.FIDUCIAL);
    }

    /**
     * Searches only the panel's direct children and fails the test when none matches.
     */
    private static <T> T find(Container panel, Class<T> type) {
        for (Component component : panel.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not found");
    }

    /**
     * Joins each thread whose name starts with "bgRun-", waiting up to 60 s for each; threads
     * started after the snapshot are not awaited.
     */
    private static void waitForBackgroundJobs() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("bgRun-")) {
                thread.join(60000);
            }
        }
    }
}
