package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The SDK's thread pool: its threads end after 30 s without work. */
public final class TaskExecutor2 extends ThreadPoolExecutor {

    public TaskExecutor2(int threads, BlockingQueue<Runnable> queue, ThreadFactory factory, RejectedExecutionHandler handler) {
        // Core and maximum are both threads, so the pool never grows past it. Extra tasks wait in
        // the queue, and the handler gets them once the queue is full.
        super(threads, threads, 30, TimeUnit.SECONDS, queue, factory, handler);
        // Lets even core threads end after 30 s idle, so an idle pool holds no threads.
        allowCoreThreadTimeOut(true);
    }
}
