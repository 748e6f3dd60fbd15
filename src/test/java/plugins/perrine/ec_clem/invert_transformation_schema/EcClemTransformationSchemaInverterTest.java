/*
 * Runs the inverter plug-in twice on the rigid schema from ToolFixture. The first run writes
 * a_inverted.xml and a_inverted_transformation.xml beside the input; the inverted schema's source
 * points equal the original target points and its source is 16 pixels wide. The second run, fed
 * that output, writes a_inverted_inverted.xml, which again pairs the original source points with
 * the original target points.
 */
package plugins.perrine.ec_clem.invert_transformation_schema;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import plugins.perrine.ec_clem.ToolFixture;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

public class EcClemTransformationSchemaInverterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void invertingTwiceGivesBackTheOriginalPoints() throws IOException {
        EcClemTransformationSchemaInverter plugin = new EcClemTransformationSchemaInverter();
        plugin.schemaFile.setValue(ToolFixture.write(ToolFixture.rigidA(), folder.newFile("a.xml")));
        plugin.execute();

        File inverted = new File(folder.getRoot(), "a_inverted.xml");
        assertTrue(new File(folder.getRoot(), "a_inverted_transformation.xml").isFile());
        TransformationSchema once = ToolFixture.read(inverted);
        // assertArrayEquals on double[][] compares without tolerance, so the inverted source must
        // hold exactly the original target coordinates.
        assertArrayEquals(ToolFixture.T_POINTS, once.getFiducialSet().getSourceDataset().getMatrix().getArray());
        assertEquals(16, once.getSourceSize().get(0).getSize());

        // The same plug-in instance is reused; only its schema file input changes between the two
        // runs.
        plugin.schemaFile.setValue(inverted);
        plugin.execute();

        TransformationSchema twice = ToolFixture.read(new File(folder.getRoot(), "a_inverted_inverted.xml"));
        assertArrayEquals(ToolFixture.S_POINTS, twice.getFiducialSet().getSourceDataset().getMatrix().getArray());
        assertArrayEquals(ToolFixture.T_POINTS, twice.getFiducialSet().getTargetDataset().getMatrix().getArray());
    }
}
