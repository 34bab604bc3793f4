package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/** A task that the SDK's pool can't take (it is shut down) runs on the caller's thread instead. */
public final class RejectHandlerImpl implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        // Runs at once on the submitting thread, blocking it; a rejected task is never dropped.
        task.run();
    }
}
