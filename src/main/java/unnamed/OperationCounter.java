package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Counts the ad operations of this run that the global config request reports. */
public final class OperationCounter {

    private static final OperationCounter INSTANCE = new OperationCounter();
    /**
     * Atomic, so getCount reads the latest count from any thread.
     */
    private final AtomicLong count = new AtomicLong();

    public static OperationCounter getInstance() {
        return INSTANCE;
    }

    public long getCount() {
        return count.get();
    }
}
