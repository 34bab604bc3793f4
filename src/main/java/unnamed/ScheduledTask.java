package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs its task again and again at its interval on the main thread while it is running. */
public final class ScheduledTask {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable runnable;
    public final long interval;
    public boolean running;
    public boolean scheduled;

    public ScheduledTask(Runnable task, long interval) {
        this.interval = interval;
        // Clears scheduled before checking running, so after stop() a run already dequeued does
        // nothing and posts no follow-up.
        this.runnable = () -> {
            scheduled = false;
            if (running) {
                task.run();
                scheduleNext();
            }
        };
    }

    public void scheduleNext() {
        scheduled = true;
        // Each call adds a post: calling it while one is pending runs the task twice per interval.
        handler.postDelayed(runnable, interval);
    }

    public void stop() {
        running = false;
        scheduled = false;
        handler.removeCallbacks(runnable);
    }
}
