package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs tasks off the calling thread. */
public final class TaskExecutor {
    /**
     * A cached pool: it starts a new thread whenever none is idle, with no upper bound.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /** Runs the task off the calling thread once the delay (ms) has passed. */
    public static void schedule(Runnable task, long delay) {
        // The single scheduler thread only hands the task to executor, so a long task doesn't hold
        // up other delays.
        scheduler.schedule(() -> execute(task), delay, TimeUnit.MILLISECONDS);
    }

    /** Posts the task to the main thread. */
    public static void post(Runnable task) {
        // The main handler is made first, if it doesn't exist yet.
        BoostHelper.ensureMainHandler();
        BoostHelper.mainHandler.post(task);
    }
}
