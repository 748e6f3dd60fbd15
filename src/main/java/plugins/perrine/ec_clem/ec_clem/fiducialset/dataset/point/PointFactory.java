package plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point;

import javax.inject.Inject;

import icy.roi.ROI;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;

public class PointFactory {

    private RoiProcessor roiProcessor;

    @Inject
    public PointFactory(RoiProcessor roiProcessor) {
        this.roiProcessor = roiProcessor;
    }

    /**
     * The physical position (micrometres) of a point ROI, with as many coordinates as the size has axes.
     */
    public Point getFrom(ROI roi, SequenceSize size) {
        double[] pixel = roiProcessor.getPixelPosition(roi);
        double[] coordinates = new double[size.getN()];
        for (int i = 0; i < coordinates.length; i++) {
            coordinates[i] = pixel[i] * size.get(i).getPixelSizeInMicrometer();
        }
        return new Point(coordinates);
    }
}
