package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the threads of the SDK's pool; they don't keep the process alive. */
public final class ThreadFactoryImpl implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable task) {
        // Numbers count from 1: "sdk-worker-1", "sdk-worker-2" and so on. Daemon threads don't
        // keep the JVM alive.
        Thread thread = new Thread(task, "sdk-worker-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
