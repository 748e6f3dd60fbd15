/*
 * Reads a sequence's pixel counts and pixel sizes per axis into a SequenceSize, optionally cut
 * down to its first axes.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import java.util.List;

import javax.inject.Inject;

import icy.sequence.Sequence;

public class SequenceSizeFactory {

    @Inject
    public SequenceSizeFactory() {
    }

    public SequenceSize getFrom(Sequence sequence) {
        SequenceSize sequenceSize = new SequenceSize(
                new DimensionSize(sequence.getSizeX(), sequence.getPixelSizeX()),
                new DimensionSize(sequence.getSizeY(), sequence.getPixelSizeY())
        );
        // Z is added only for more than one slice, so a single-slice sequence counts as 2D.
        if (sequence.getSizeZ() > 1) {
            sequenceSize.add(new DimensionSize(sequence.getSizeZ(), sequence.getPixelSizeZ()));
        }
        return sequenceSize;
    }

    /**
     * The sequence's size on its first axes only (at most dimension of them).
     */
    public SequenceSize getFrom(Sequence sequence, int dimension) {
        List<DimensionSize> axes = getFrom(sequence).getDimensions();
        // The size is cut to at most dimension axes: a 3D sequence with dimension 2 gives X and Y.
        // A 2D sequence with dimension 3 still gives only X and Y.
        return new SequenceSize(axes.subList(0, Math.min(dimension, axes.size())).toArray(new DimensionSize[0]));
    }
}
