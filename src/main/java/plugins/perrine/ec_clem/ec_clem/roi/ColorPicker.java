package plugins.perrine.ec_clem.ec_clem.roi;

import java.awt.Color;

import javax.inject.Inject;

/**
 * A fixed palette, so that the points of a pair get the same colour on both sequences.
 */
public class ColorPicker {

    private static final Color[] PALETTE = {
            Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN, Color.ORANGE, Color.PINK,
            new Color(128, 0, 255), new Color(0, 128, 128), new Color(128, 128, 0), new Color(255, 128, 128)
    };

    @Inject
    public ColorPicker() {
    }

    public Color getColor(int index) {
        return PALETTE[index % PALETTE.length];
    }
}
