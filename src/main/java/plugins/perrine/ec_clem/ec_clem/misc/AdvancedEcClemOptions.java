/*
 * Plug-in action that builds a one-column panel of buttons. Each button looks up another plug-in
 * by class name through PluginLoader when clicked and starts it with PluginLauncher. The panel is
 * then shown in its own frame, except in a headless environment, where run returns after building
 * the buttons and shows nothing.
 */
package plugins.perrine.ec_clem.ec_clem.misc;

import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import icy.plugin.PluginLauncher;
import icy.plugin.PluginLoader;
import icy.plugin.abstract_.PluginActionable;
import plugins.perrine.ec_clem.cascade_transform.EcClemCascadeTransform;
import plugins.perrine.ec_clem.error.EcClemError;
import plugins.perrine.ec_clem.invert_transformation_schema.EcClemTransformationSchemaInverter;
import plugins.perrine.ec_clem.transform.EcClemTransform;
import plugins.perrine.ec_clem.transformation_schema_loader.EcClemTransformationSchemaLoader;

/**
 * A window giving access to the tool plug-ins that work on saved transformation schemas.
 */
public class AdvancedEcClemOptions extends PluginActionable {

    @Override
    public void run() {
        // Zero rows means any number of rows in a single column, with 4-pixel gaps.
        JPanel panel = new JPanel(new GridLayout(0, 1, 4, 4));
        panel.add(getButton("Apply a transformation schema to an image", EcClemTransform.class));
        panel.add(getButton("Load the points of a transformation schema", EcClemTransformationSchemaLoader.class));
        panel.add(getButton("Invert a transformation schema", EcClemTransformationSchemaInverter.class));
        panel.add(getButton("Chain two transformation schemas", EcClemCascadeTransform.class));
        panel.add(getButton("Error map and matrix of a transformation schema", EcClemError.class));
        // The check comes before any JFrame is created, since AWT windows throw HeadlessException
        // without a display.
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        JFrame frame = new JFrame("Advanced usage");
        // Closing the window disposes of it without ending the application.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(panel);
        frame.pack();
        frame.setVisible(true);
    }

    private JButton getButton(String text, Class<?> pluginClass) {
        JButton button = new JButton(text);
        // The lookup runs on each click, so every click starts a fresh launch of that plug-in.
        button.addActionListener(event -> PluginLauncher.start(PluginLoader.getPlugin(pluginClass.getName())));
        return button;
    }
}
