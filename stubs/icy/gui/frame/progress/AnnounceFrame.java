/* Stand-in for Icy: a short announcement, printed and shown in a small window (not Icy's code). */
package icy.gui.frame.progress;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Icy's AnnounceFrame is a task frame placed by Icy's own task frame manager; here each
 * announcement opens a separate borderless, always-on-top window near the top right of the screen,
 * and the text is also printed to standard output.
 */
public class AnnounceFrame {
    /** The window stays until clicked. */
    public AnnounceFrame(final String message) {
        System.out.println("[announce] " + message);
        if (!GraphicsEnvironment.isHeadless()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    show(message);
                }
            });
        }
    }

    private static void show(String message) {
        final JWindow window = new JWindow();
        window.setAlwaysOnTop(true);
        JLabel label = new JLabel(message);
        label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                BorderFactory.createEmptyBorder(8, 10, 8, 10)));
        label.setToolTipText("Click to close");
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                window.dispose();
            }
        });
        window.setContentPane(label);
        window.pack();
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        window.setLocation(screen.x + screen.width - window.getWidth() - 20, screen.y + 20);
        window.setVisible(true);
    }
}
