package unnamed;

public class PendingItemRunner implements Runnable {
    public final PendingQueue owner;

    public PendingItemRunner(PendingQueue owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PendingQueue.Item item;

        synchronized (owner.lock) {
            item = null;
            if (!owner.running) {
                long now = System.currentTimeMillis();
                // first item whose scheduled time has passed
                for (PendingQueue.Item candidate : owner.items) {
                    if (candidate.runAt <= now) {
                        item = candidate;
                        break;
                    }
                }
                if (item != null) {
                    owner.running = true;
                }
            }
        }

        if (item != null) {
            WorkExecutor executor = owner.host.getOuter().executor;
            PendingTask task = new PendingTask(owner, item, executor);
            executor.post(task);
        }
    }
}
