package plugins.perrine.ec_clem.ec_clem.sequence;

import java.util.ArrayList;
import java.util.List;

/**
 * Size of a sequence per axis, in the order X, Y and, for a 3D sequence, Z.
 */
public class SequenceSize {

    private List<DimensionSize> dimensions = new ArrayList<>();

    public SequenceSize(DimensionSize... dimensions) {
        for (DimensionSize dimension : dimensions) {
            add(dimension);
        }
    }

    public void add(DimensionSize dimensionSize) {
        dimensions.add(dimensionSize);
    }

    public DimensionSize get(int axis) {
        return dimensions.get(axis);
    }

    public int getN() {
        return dimensions.size();
    }

    public List<DimensionSize> getDimensions() {
        return dimensions;
    }
}
