/*
 * Checks that SequenceMerger stacks the channels of two sequences of the same size, first then
 * second, in the wider data type. It also checks that sizes which differ give no sequence and a
 * printed message starting with "Merge: ".
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import icy.image.IcyBufferedImage;
import icy.sequence.Sequence;
import icy.type.DataType;

import plugins.perrine.ec_clem.ToolFixture;

public class SequenceMergerTest {

    @Test
    public void mergeHasTheChannelsOfBothInTheWiderType() {
        Sequence first = new Sequence("first", new IcyBufferedImage(8, 6, 1, DataType.UBYTE));
        // setData takes x, y, channel and value, so this writes 200 at (1, 2) in channel 0.
        first.getImage(0, 0).setData(1, 2, 0, 200);
        Sequence second = new Sequence("second", new IcyBufferedImage(8, 6, 2, DataType.USHORT));
        second.getImage(0, 0).setData(3, 4, 1, 1000);

        Sequence merged = new SequenceMerger(first, second).get();

        assertEquals(3, merged.getSizeC());
        assertEquals(DataType.USHORT, merged.getDataType_());
        assertEquals(200, merged.getImage(0, 0).getData(1, 2, 0), 0);
        // Channel 1 of the second sequence lands at channel 2, after the single channel of the
        // first sequence.
        assertEquals(1000, merged.getImage(0, 0).getData(3, 4, 2), 0);
    }

    @Test
    public void differentSizesGiveAMessageAndNoSequence() {
        // A one-element array is used because the lambda can only write to an effectively final
        // variable.
        final Sequence[] merged = new Sequence[1];
        String out = ToolFixture.captureOut(() -> merged[0] = new SequenceMerger(
                new Sequence("first", new IcyBufferedImage(8, 6, 1, DataType.UBYTE)),
                new Sequence("second", new IcyBufferedImage(8, 7, 1, DataType.UBYTE))).get());

        assertNull(merged[0]);
        assertTrue(out, out.startsWith("Merge: "));
    }
}
