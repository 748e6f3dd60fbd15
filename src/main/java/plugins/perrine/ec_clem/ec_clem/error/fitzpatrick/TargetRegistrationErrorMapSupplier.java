/*
 * The constructor has its Dagger component inject the SequenceFactory, then keeps the TREComputer
 * and size and sets the step total to the slice count. get() allocates a one-channel FLOAT
 * sequence and fills each Z slice row by row with the expected TRE at each pixel's physical
 * position. It counts one progress step per slice, and visit registers the supplier so a
 * ProgressManager can watch that report.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import java.util.function.Supplier;

import javax.inject.Inject;

import icy.image.IcyBufferedImage;
import icy.sequence.Sequence;
import icy.type.DataType;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressManager;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressReport;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressTrackable;
import plugins.perrine.ec_clem.ec_clem.progress.StepProgressReport;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;

/**
 * The expected TRE at every pixel of the target geometry (pixel index times pixel size), as a FLOAT
 * sequence; progress is reported slice by slice.
 */
public class TargetRegistrationErrorMapSupplier implements Supplier<Sequence>, ProgressTrackable {

    private SequenceFactory sequenceFactory;
    private TREComputer treComputer;
    private SequenceSize targetSize;
    private StepProgressReport progressReport;

    public TargetRegistrationErrorMapSupplier(TREComputer treComputer, SequenceSize targetSize) {
        // Injection runs first because sequenceFactory is set only through setSequenceFactory, and
        // get needs it.
        DaggerTargetRegistrationErrorMapSupplierComponent.create().inject(this);
        this.treComputer = treComputer;
        this.targetSize = targetSize;
        // The total matches the sizeZ loop in get: the third axis' size for stacks, 1 for a 2D
        // target.
        progressReport = new StepProgressReport(targetSize.getN() > 2 ? targetSize.get(2).getSize() : 1);
    }

    @Override
    public Sequence get() {
        Sequence sequence = sequenceFactory.getFrom(targetSize, DataType.FLOAT, 1, "TRE map");
        int sizeX = targetSize.get(0).getSize();
        int sizeY = targetSize.get(1).getSize();
        int sizeZ = targetSize.getN() > 2 ? targetSize.get(2).getSize() : 1;
        for (int z = 0; z < sizeZ; z++) {
            // Row-major layout: with sizeX = 4, pixel (1, 2) lands at index 1 + 2 * 4 = 9.
            double[] values = new double[sizeX * sizeY];
            for (int y = 0; y < sizeY; y++) {
                for (int x = 0; x < sizeX; x++) {
                    values[x + y * sizeX] = treComputer.getExpectedTRE(getPhysicalPosition(x, y, z));
                }
            }
            // Each slice is written at time 0, the sequence's only time point used here.
            IcyBufferedImage image = sequence.getImage(0, z);
            image.setDataXY(0, values);
            image.dataChanged();
            progressReport.incrementCompleted();
        }
        sequence.dataChanged();
        return sequence;
    }

    /**
     * pixel always holds three entries, but only targetSize.getN() are scaled, so a 2D target
     * drops z. With 0.5 µm pixels, (4, 2) becomes (2.0, 1.0).
     */
    private Point getPhysicalPosition(int x, int y, int z) {
        double[] pixel = {x, y, z};
        double[] coordinates = new double[targetSize.getN()];
        for (int axis = 0; axis < coordinates.length; axis++) {
            coordinates[axis] = pixel[axis] * targetSize.get(axis).getPixelSizeInMicrometer();
        }
        return new Point(coordinates);
    }

    @Inject
    public void setSequenceFactory(SequenceFactory sequenceFactory) {
        this.sequenceFactory = sequenceFactory;
    }

    @Override
    public ProgressReport getProgress() {
        return progressReport;
    }

    @Override
    public void visit(ProgressManager progressManager) {
        progressManager.add(this);
    }
}
