package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Items to run at their scheduled times, one at a time, on the executor of the queue's host. */
public final class PendingQueue {
    /**
     * Guards items and running; read or change either only while holding it.
     */
    public final Object lock = new Object();
    public final List<Item> items = new ArrayList<>();
    public final Host host;
    /**
     * True while an item's work runs, so only one item runs at a time.
     */
    public boolean running;

    public PendingQueue(Host host) {
        this.host = host;
    }

    public interface Host {
        Outer getOuter();
    }

    public static final class Outer {
        public final WorkExecutor executor;

        public Outer(WorkExecutor executor) {
            this.executor = executor;
        }
    }

    public static final class Item {
        public final long runAt;
        public final Runnable work;

        public Item(long runAt, Runnable work) {
            this.runAt = runAt;
            this.work = work;
        }
    }
}
