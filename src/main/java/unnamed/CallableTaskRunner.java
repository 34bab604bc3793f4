package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/** Runs a callable and completes its task with the result or the exception. */
final class CallableTaskRunner<T> implements Runnable {
    private final TaskCompletionSource<T> task;
    private final Callable<T> callable;

    CallableTaskRunner(TaskCompletionSource<T> task, Callable<T> callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            // Exceptions reach the task as they are.
            task.setException(e);
        } catch (Throwable t) {
            // Errors and other throwables are wrapped, since setException takes only an Exception.
            task.setException(new RuntimeException(t));
        }
    }
}
