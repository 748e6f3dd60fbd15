/* Stand-in for Icy: a progress notification, printed and shown in a small window (not Icy's code). */
package icy.gui.frame.progress;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Icy's ProgressFrame is a task frame placed by Icy's task frame manager; this class instead opens
 * its own borderless, always-on-top window near the bottom right of the screen and also writes
 * progress lines to standard output.
 */
public class ProgressFrame {
    private final String message;
    private volatile double length = 100;
    private volatile double position = -1;
    private double lastPrintedPercent = Double.NaN;
    private JWindow window;
    private JProgressBar bar;

    public ProgressFrame(String message) {
        this.message = message;
        System.out.println("[progress] " + message);
        if (!GraphicsEnvironment.isHeadless()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    createWindow();
                }
            });
        }
    }

    /** Runs on the Swing thread before the runnable of any update or of close(). */
    private void createWindow() {
        window = new JWindow();
        window.setAlwaysOnTop(true);
        JPanel panel = new JPanel(new BorderLayout(4, 4));
        panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                BorderFactory.createEmptyBorder(6, 8, 6, 8)));
        bar = new JProgressBar(0, 1000);
        panel.add(new JLabel(message), BorderLayout.CENTER);
        panel.add(bar, BorderLayout.SOUTH);
        window.setContentPane(panel);
        refreshWindow();
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        window.setLocation(screen.x + screen.width - window.getWidth() - 20,
                screen.y + screen.height - window.getHeight() - 20);
        window.setVisible(true);
    }

    private void refreshWindow() {
        if (window == null) {
            return;
        }
        if (position < 0 || length <= 0) {
            bar.setIndeterminate(true);
        } else {
            bar.setIndeterminate(false);
            bar.setValue((int) Math.round(Math.min(1.0, position / length) * 1000));
        }
        window.pack();
        window.setSize(Math.max(300, window.getWidth()), window.getHeight());
    }

    private void updateWindowLater() {
        if (!GraphicsEnvironment.isHeadless()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    refreshWindow();
                }
            });
        }
    }

    public void setLength(double length) {
        this.length = length;
        reportProgress();
    }

    public void setPosition(double position) {
        this.position = position;
        reportProgress();
    }

    /**
     * The console lines are throttled: a line is printed only when the position and length are
     * both known, on the first report, after a change of at least 10 percentage points, or on
     * first reaching 100. For example, with length 50 and positions 1, 3, 6, 50, lines appear at
     * 2% and 12% and then at 100%, not at 6%. The window bar is still refreshed on every call.
     */
    private void reportProgress() {
        if (position >= 0 && length > 0) {
            double percent = Math.min(100.0, 100.0 * position / length);
            synchronized (this) {
                if (Double.isNaN(lastPrintedPercent) || Math.abs(percent - lastPrintedPercent) >= 10
                        || (percent >= 100 && lastPrintedPercent < 100)) {
                    lastPrintedPercent = percent;
                    System.out.println(String.format("[progress] %s (%s / %s, %.0f%%)", message,
                            format(position), format(length), percent));
                }
            }
        }
        updateWindowLater();
    }

    private static String format(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    public void close() {
        if (!GraphicsEnvironment.isHeadless()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (window != null) {
                        window.dispose();
                        window = null;
                    }
                }
            });
        }
    }
}
