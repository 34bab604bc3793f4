package unnamed;

/** Hands one monitor report to one listener. */
public final class NotifyEvent implements Runnable {
    private final MonitorListener listener;
    private final int period;
    private final double visibleMinutes;
    private final long reportedAt;

    public NotifyEvent(MonitorListener listener, int period, double visibleMinutes, long reportedAt) {
        this.listener = listener;
        this.period = period;
        this.visibleMinutes = visibleMinutes;
        this.reportedAt = reportedAt;
    }

    @Override
    public void run() {
        // The values were fixed at construction, so the listener gets the report as it was when
        // queued.
        listener.onMonitor(period, visibleMinutes, reportedAt);
    }
}
