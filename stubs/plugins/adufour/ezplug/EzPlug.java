/* Stand-in for Icy's EzPlug: plug-in with an automatically built parameter window (not EzPlug's code). */
package plugins.adufour.ezplug;

import icy.plugin.abstract_.PluginActionable;
import icy.system.thread.ThreadUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

public abstract class EzPlug extends PluginActionable {
    /** Added items in order: EzVar or JComponent. */
    private final List<Object> items = new ArrayList<Object>();
    private JFrame frame;

    protected abstract void initialize();

    protected abstract void execute();

    public abstract void clean();

    protected void addEzComponent(EzVar<?> var) {
        items.add(var);
    }

    protected void addComponent(JComponent component) {
        items.add(component);
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    /** PluginLauncher calls it on the Swing thread. */
    @Override
    public void run() {
        initialize();
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        frame = new JFrame(getName());
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        JPanel content = new JPanel();
        content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
        content.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        ComponentAdapter repacker = new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                repack();
            }

            @Override
            public void componentHidden(ComponentEvent e) {
                repack();
            }
        };
        for (Object item : items) {
            JComponent component = item instanceof EzVar ? ((EzVar<?>) item).getRow() : (JComponent) item;
            component.setAlignmentX(Component.LEFT_ALIGNMENT);
            component.addComponentListener(repacker);
            content.add(component);
        }
        JButton runButton = new JButton("Run");
        runButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ThreadUtil.bgRun(new Runnable() {
                    @Override
                    public void run() {
                        execute();
                    }
                });
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.add(runButton);
        frame.getContentPane().add(content, BorderLayout.CENTER);
        frame.getContentPane().add(buttons, BorderLayout.SOUTH);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                clean();
            }
        });
        frame.pack();
        frame.setLocation(780, 40);
        frame.setVisible(true);
    }

    private void repack() {
        if (frame.isDisplayable()) {
            frame.pack();
        }
    }
}
