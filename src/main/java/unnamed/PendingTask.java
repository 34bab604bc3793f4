package unnamed;

/**
 * Runs one due item of a queue, takes it off the queue, and lets the queue's runner look for the
 * next due item.
 */
public final class PendingTask implements Runnable {
    public final PendingQueue owner;
    public final PendingQueue.Item item;
    public final WorkExecutor executor;

    public PendingTask(PendingQueue owner, PendingQueue.Item item, WorkExecutor executor) {
        this.owner = owner;
        this.item = item;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            item.work.run();
        } finally {
            synchronized (owner.lock) {
                owner.items.remove(item);
                owner.running = false;
            }
            // Posted after the lock is released, so the runner can take the lock itself.
            executor.post(new PendingItemRunner(owner));
        }
    }
}
