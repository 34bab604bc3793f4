package unnamed;

/** The risk SDK's token and when its start began. */
public final class RiskTimer {
    /**
     * Volatile: written on a worker thread and read on others.
     */
    public static volatile String token;
    public static volatile long startTime;
}
