package unnamed;

import android.os.SystemClock;

/** Counts a monitor's ended periods and reports each to the monitor's listeners. */
public final class ObserverRegistry {
    private final AdLifecycleMonitor monitor;
    private int periods;

    public ObserverRegistry(AdLifecycleMonitor monitor) {
        this.monitor = monitor;
    }

    public void report() {
        periods++;
        // The total time of all ended periods: 3 periods of 30000 ms give 1.5 minutes.
        double minutes = periods * monitor.countdownTimer.totalMillis / 60000.0;
        AdLifecycleMonitor.notifyListeners(periods, minutes, SystemClock.elapsedRealtime());
    }
}
