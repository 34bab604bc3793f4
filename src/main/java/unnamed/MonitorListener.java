package unnamed;

/** Told by AdLifecycleMonitor each time a monitor period of the app's visible time has ended. */
public interface MonitorListener {
    /** The period's number, the visible time counted so far in minutes, and when it was reported (elapsed realtime, ms). */
    void onMonitor(int period, double visibleMinutes, long reportedAt);
}
