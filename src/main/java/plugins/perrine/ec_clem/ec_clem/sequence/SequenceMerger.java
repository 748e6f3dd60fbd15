/*
 * Combines two sequences of equal X, Y, Z and T sizes into a new one. The first sequence's
 * channels come first, followed by the second's. get checks the sizes and picks the wider data
 * type. It creates the output through SequenceFactory with the first sequence's geometry, then
 * fills every (t, z) image channel by channel from double values.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import javax.inject.Inject;

import icy.gui.dialog.MessageDialog;
import icy.image.IcyBufferedImage;
import icy.sequence.Sequence;
import icy.type.DataType;

/**
 * One sequence whose channels are those of two sequences of the same X, Y, Z and T sizes.
 */
public class SequenceMerger {

    private Sequence first;
    private Sequence second;
    private SequenceFactory sequenceFactory;
    private SequenceSizeFactory sequenceSizeFactory = new SequenceSizeFactory();

    public SequenceMerger(Sequence first, Sequence second) {
        // The Dagger component sets sequenceFactory through the setter below. This must happen
        // before get is called.
        DaggerSequenceMergerComponent.create().inject(this);
        this.first = first;
        this.second = second;
    }

    @Inject
    public void setSequenceFactory(SequenceFactory sequenceFactory) {
        this.sequenceFactory = sequenceFactory;
    }

    public Sequence get() {
        if (first.getSizeX() != second.getSizeX() || first.getSizeY() != second.getSizeY()
                || first.getSizeZ() != second.getSizeZ() || first.getSizeT() != second.getSizeT()) {
            // On a size mismatch the user sees an error dialog and get returns null, which callers
            // must handle.
            MessageDialog.showDialog("Merge",
                    "The two images must have the same size in X, Y, Z and T to be merged: transform the source image first.",
                    MessageDialog.ERROR_MESSAGE);
            return null;
        }
        // The type with the larger maximum value wins: UBYTE (255) with USHORT (65535) gives
        // USHORT. On a tie the first sequence's type is kept.
        DataType dataType = second.getDataType_().getMaxValue() > first.getDataType_().getMaxValue()
                ? second.getDataType_() : first.getDataType_();
        int firstSizeC = first.getSizeC();
        int sizeC = firstSizeC + second.getSizeC();
        // The blank sequence carries the first sequence's pixel sizes. Its images are replaced in
        // the loop below.
        Sequence merged = sequenceFactory.getFrom(sequenceSizeFactory.getFrom(first), dataType, sizeC, "Merged");
        merged.beginUpdate();
        for (int t = 0; t < first.getSizeT(); t++) {
            for (int z = 0; z < first.getSizeZ(); z++) {
                IcyBufferedImage image = new IcyBufferedImage(first.getSizeX(), first.getSizeY(), sizeC, dataType);
                for (int c = 0; c < sizeC; c++) {
                    // Output channel c reads the first sequence's channel c, or the second's
                    // channel c - firstSizeC. With 2 + 1 channels, c = 2 reads the second
                    // sequence's channel 0.
                    IcyBufferedImage from = c < firstSizeC ? first.getImage(t, z) : second.getImage(t, z);
                    image.setDataXY(c, from.getDataXYAsDouble(c < firstSizeC ? c : c - firstSizeC));
                }
                image.dataChanged();
                merged.setImage(t, z, image);
            }
        }
        merged.endUpdate();
        return merged;
    }
}
