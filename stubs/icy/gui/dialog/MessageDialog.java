/* Stand-in for Icy: message dialogs, printed and shown with JOptionPane (not Icy's code). */
package icy.gui.dialog;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class MessageDialog {
    public static final int ERROR_MESSAGE = JOptionPane.ERROR_MESSAGE;
    public static final int INFORMATION_MESSAGE = JOptionPane.INFORMATION_MESSAGE;
    public static final int WARNING_MESSAGE = JOptionPane.WARNING_MESSAGE;

    private MessageDialog() {
    }

    public static void showDialog(String title, String message) {
        showDialog(title, message, INFORMATION_MESSAGE);
    }

    public static void showDialog(final String title, final String message, final int messageType) {
        System.out.println(title + ": " + message);
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                JOptionPane.showMessageDialog(null, message, title, messageType);
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            show.run();
        } else {
            SwingUtilities.invokeLater(show);
        }
    }
}
