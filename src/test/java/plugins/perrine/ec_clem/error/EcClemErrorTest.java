/*
 * Runs the error plug-in on the affine schema written by ToolFixture and checks three results: one
 * new sequence named "TRE map", 20 pixels wide, in the main interface; b_transformation.csv
 * written beside b.xml; and a "Transformation: " line on standard output.
 */
package plugins.perrine.ec_clem.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import icy.main.Icy;
import icy.sequence.Sequence;
import plugins.perrine.ec_clem.ToolFixture;

public class EcClemErrorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheErrorMapAndWritesAndShowsTheTransformation() throws IOException {
        EcClemError plugin = new EcClemError();
        plugin.schemaFile.setValue(ToolFixture.write(ToolFixture.affineB(), folder.newFile("b.xml")));
        // Counting sequences beforehand, instead of expecting none, keeps the check valid when
        // other tests in the same JVM have left sequences in the shared main interface.
        int before = Icy.getMainInterface().getSequences().size();

        String out = ToolFixture.captureOut(plugin::execute);

        List<Sequence> sequences = Icy.getMainInterface().getSequences();
        assertEquals(before + 1, sequences.size());
        Sequence map = sequences.get(sequences.size() - 1);
        assertEquals("TRE map", map.getName());
        assertEquals(20, map.getSizeX());
        assertTrue(new File(folder.getRoot(), "b_transformation.csv").isFile());
        assertTrue(out, out.contains("Transformation: "));
    }
}
