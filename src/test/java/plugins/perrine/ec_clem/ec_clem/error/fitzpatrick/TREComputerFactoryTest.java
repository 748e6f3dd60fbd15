/*
 * Checks the TRE computer against the closed-form prediction, using the square FLE inferred from
 * the rigid fit's residuals. It also checks that the TRE map supplier writes a float sequence
 * whose voxels hold the TRE at their physical positions. The map test additionally requires
 * progress to be reported once per slice through an observing ProgressManager.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Observable;

import org.junit.Test;

import icy.sequence.Sequence;
import icy.type.DataType;
import plugins.perrine.ec_clem.ec_clem.error.ErrorFixture;
import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressManager;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressTrackable;
import plugins.perrine.ec_clem.ec_clem.sequence.DimensionSize;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

public class TREComputerFactoryTest {

    /**
     * Fits the schema and moves the source points with the fitted transformation. It then averages
     * the squared distances to the targets over N, dividing each term inside the loop, and
     * converts that mean square FRE into an expected square FLE.
     */
    private static double getExpectedSquareFLE(TransformationSchema schema) {
        FiducialSet fiducialSet = schema.getFiducialSet();
        Dataset moved = ErrorFixture.registrationParameterFactory().getFrom(schema).getTransformation().apply(fiducialSet.getSourceDataset());
        double squareFRE = 0;
        for (int i = 0; i < fiducialSet.getN(); i++) {
            squareFRE += fiducialSet.getTargetDataset().getPoint(i).minus(moved.getPoint(i)).getSquareNorm() / fiducialSet.getN();
        }
        return new FLEComputer().getExpectedSquareFLE(squareFRE, fiducialSet.getN());
    }

    /**
     * Target fiducials on a 20 x 4 rectangle centred on (5, 3): principal axes x and y, with mean square
     * distances 4 from the x axis and 100 from the y axis.
     */
    @Test
    public void treIsFleOverNAtTheBarycentreAndGrowsFastestAcrossTheNarrowSpread() {
        double[][] target = {{-5, 1}, {15, 1}, {15, 5}, {-5, 5}};
        double[][] source = {{-4.9, 0.95}, {14.95, 1.1}, {15.02, 5.03}, {-5.07, 4.92}};
        TransformationSchema schema = ErrorFixture.schema(TransformationType.RIGID, source, target);
        // The source points are perturbed, so the fit leaves residuals; a zero FLE would make
        // every equality below hold trivially.
        double fle2 = getExpectedSquareFLE(schema);
        assertTrue(fle2 > 0);

        TREComputer treComputer = ErrorFixture.treComputerFactory().getFrom(schema);

        // At the barycentre (5, 3) both distance terms vanish, leaving FLE squared over N, with N
        // = 4.
        assertEquals(fle2 / 4, treComputer.getExpectedSquareTRE(new Point(new double[]{5, 3})), 1e-12);
        // (5, 6) lies 3 from the x axis and 0 from the y axis. That gives d squared = 9 over the
        // mean square distance 4, weighted by 0.5 (one over the two dimensions).
        assertEquals(fle2 / 4 * (1 + 0.5 * 9 / 4), treComputer.getExpectedSquareTRE(new Point(new double[]{5, 6})), 1e-12);
        // (8, 3) lies 3 from the y axis, so the term is 9 over 100. It grows far less than the
        // same offset along y, because the spread in x is wider.
        assertEquals(fle2 / 4 * (1 + 0.5 * 9 / 100), treComputer.getExpectedSquareTRE(new Point(new double[]{8, 3})), 1e-12);
        assertEquals(Math.sqrt(fle2 / 4), treComputer.getExpectedTRE(new Point(new double[]{5, 3})), 1e-12);
    }

    @Test
    public void mapPixelHoldsTheTreAtItsPhysicalPositionAndReportsEachSlice() {
        double[][] target = {{1, 1, 1}, {3, 1, 1}, {1, 2.5, 1}, {1, 1, 3}, {2.5, 2, 2.5}};
        double[][] source = {{1.1, 0.9, 1}, {3, 1.05, 0.9}, {0.95, 2.5, 1.1}, {1.05, 1, 2.9}, {2.5, 1.9, 2.5}};
        // 8 x 6 x 2 voxels of 0.5, 0.5 and 2 micrometres.
        SequenceSize targetSize = new SequenceSize(new DimensionSize(8, 0.5), new DimensionSize(6, 0.5), new DimensionSize(2, 2));
        TransformationSchema schema = ErrorFixture.schema(TransformationType.RIGID, source, target, targetSize);
        TREComputerFactory treComputerFactory = ErrorFixture.treComputerFactory();
        TargetRegistrationErrorMapSupplier supplier = new TargetRegistrationErrorMapFactory(treComputerFactory).getFrom(schema);
        // A one-element array so the anonymous class below can increment it.
        final int[] updates = new int[1];
        // Counts every notification from each progress object handed to add, by registering itself
        // as that object's observer.
        ProgressManager progressManager = new ProgressManager() {
            @Override
            public void add(ProgressTrackable progressTrackable) {
                progressTrackable.getProgress().addObserver(this);
            }

            @Override
            public void update(Observable observable, Object argument) {
                updates[0]++;
            }
        };
        progressManager.subscribe(supplier);

        Sequence map = supplier.get();

        assertEquals("TRE map", map.getName());
        assertEquals(DataType.FLOAT, map.getDataType_());
        assertEquals(2, map.getSizeZ());
        // Voxel (3, 4) of slice 1 maps to (3 * 0.5, 4 * 0.5, 1 * 2) = (1.5, 2, 2).
        double expected = treComputerFactory.getFrom(schema).getExpectedTRE(new Point(new double[]{1.5, 2, 2}));
        // The tolerance is relative because the map stores floats. getImage(0, 1) is time 0, slice
        // 1, and getData reads x = 3, y = 4, channel 0.
        assertEquals(expected, map.getImage(0, 1).getData(3, 4, 0), expected * 1e-6);
        assertTrue(supplier.getProgress().isCompleted());
        // One completed step per slice, so two for this two-slice target.
        assertEquals(2, supplier.getProgress().getCompleted());
        assertTrue(updates[0] >= 2);
    }
}
