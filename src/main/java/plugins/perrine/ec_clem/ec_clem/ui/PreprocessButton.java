/*
 * A labelled button with no listener or tooltip of its own.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import javax.inject.Inject;
import javax.swing.JButton;

public class PreprocessButton extends JButton {

    @Inject
    public PreprocessButton() {
        super("Preprocess images");
    }
}
