package unnamed;

/** Whether a function screen's scan is running. */
public final class ScanFlags {
    /**
     * Volatile, so a write on one thread is seen by the next read on another.
     */
    public static volatile boolean inProgress;
}
