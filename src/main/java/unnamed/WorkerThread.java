package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** The app's one background thread for small jobs, run in the order they are posted. */
public final class WorkerThread extends HandlerThread {
    private Handler handler;

    public WorkerThread() {
        super("worker");
    }

    public void startWorker() {
        start();
        // Made after start(), since getLooper() blocks until the thread's looper exists.
        handler = new Handler(getLooper());
    }

    /** Runs task on this thread: at once when already on it and not forced, else posted. */
    public void postTask(Runnable task, boolean forcePost) {
        // Already on this thread, a post would wait behind the running job; forcePost still queues
        // it.
        if (!forcePost && Looper.myLooper() == getLooper()) {
            task.run();
        } else {
            // Before startWorker the handler is null, and this throws.
            handler.post(task);
        }
    }
}
