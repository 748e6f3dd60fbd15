package plugins.perrine.ec_clem.ec_clem.sequence;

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
        if (sequence.getSizeZ() > 1) {
            sequenceSize.add(new DimensionSize(sequence.getSizeZ(), sequence.getPixelSizeZ()));
        }
        return sequenceSize;
    }
}
