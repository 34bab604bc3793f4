package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Makes the work queue of the SDK's pool: unbounded, first in first out. */
public final class WorkerQueueFactory {
    public BlockingQueue<Runnable> create() {
        // Unbounded, so a pool using it never grows past its core threads.
        return new LinkedBlockingQueue<>();
    }
}
