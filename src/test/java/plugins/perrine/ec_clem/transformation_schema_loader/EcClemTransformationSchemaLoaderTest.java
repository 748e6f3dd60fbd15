/*
 * Runs the schema loader plug-in with the rigid schema on an 8 x 8 source with 1 um pixels and a
 * 16 x 12 target with 0.5 um pixels. Each sequence must receive the schema's four fiducial points
 * as ROIs, paired by index, with the um coordinates converted to that sequence's own pixels.
 */
package plugins.perrine.ec_clem.transformation_schema_loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import icy.roi.ROI;
import icy.sequence.Sequence;
import plugins.perrine.ec_clem.ToolFixture;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.roi.RoiProcessor;

public class EcClemTransformationSchemaLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bothSequencesGetTheTaggedFiducialPairs() throws IOException {
        Sequence source = ToolFixture.sequence("source", 8, 8, 1);
        Sequence target = ToolFixture.sequence("target", 16, 12, 0.5);
        EcClemTransformationSchemaLoader plugin = new EcClemTransformationSchemaLoader();
        plugin.source.setValue(source);
        plugin.target.setValue(target);
        plugin.schemaFile.setValue(ToolFixture.write(ToolFixture.rigidA(), folder.newFile("a.xml")));

        plugin.execute();

        RoiProcessor roiProcessor = new RoiProcessor();
        List<ROI> sourceRois = roiProcessor.getPointRois(source, PointType.FIDUCIAL);
        List<ROI> targetRois = roiProcessor.getPointRois(target, PointType.FIDUCIAL);
        assertEquals(4, sourceRois.size());
        assertEquals(4, targetRois.size());
        // Pairs are linked by the index that RoiProcessor reads, not by list position. Comparing
        // the third ROI of each list therefore also requires getPointRois to return both lists in
        // the same order.
        assertEquals(roiProcessor.getIndex(sourceRois.get(2)), roiProcessor.getIndex(targetRois.get(2)));
        // pair 2: (1, 5) um on the source (1 um pixels), (1, 1) um on the target (0.5 um pixels)
        assertArrayEquals(new double[] { 1, 5 }, xy(roiProcessor.getPixelPosition(sourceRois.get(2))), 1e-9);
        // (1, 1) um divided by 0.5 um pixels gives pixel (2, 2); with 1 um pixels the source keeps
        // (1, 5).
        assertArrayEquals(new double[] { 2, 2 }, xy(roiProcessor.getPixelPosition(targetRois.get(2))), 1e-9);
    }

    /**
     * Keeps only x and y of a pixel position, for comparison with two-element expectations.
     */
    private double[] xy(double[] position) {
        return new double[] { position[0], position[1] };
    }
}
