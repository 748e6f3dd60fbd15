/* Stand-in for Icy: thread helpers (not Icy's code). */
package icy.system.thread;

import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtil {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private ThreadUtil() {
    }

    /** Runs the task in a new background (non-daemon) thread; the thread's default handler prints exceptions. */
    public static void bgRun(Runnable runnable) {
        Thread thread = new Thread(runnable, "bgRun-" + COUNTER.incrementAndGet());
        thread.setDaemon(false);
        thread.start();
    }
}
