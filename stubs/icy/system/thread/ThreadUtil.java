/* Stand-in for Icy: thread helpers (not Icy's code). */
package icy.system.thread;

import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

public class ThreadUtil {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private ThreadUtil() {
    }

    /** Runs the task in a new background (non-daemon) thread; exceptions are printed. */
    public static void bgRun(final Runnable runnable) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, "bgRun-" + COUNTER.incrementAndGet());
        thread.setDaemon(false);
        thread.start();
    }

    /** Runs the task on the Swing thread and waits; runs directly if already there or headless. */
    public static void invokeNow(Runnable runnable) {
        if (SwingUtilities.isEventDispatchThread() || GraphicsEnvironment.isHeadless()) {
            runnable.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
