package unnamed;

import android.util.Pair;

/** Reports the app's named events. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String event) {
        AnalyticsLogger.trackEvent(event);
    }

    /** The launch screen's splash slot and how long it waits for the slot's ad, in seconds. */
    public Pair<String, Integer> fetchTimeoutPair() {
        // A fixed pair built anew at each call: slot "20" and a 5-second wait.
        return new Pair<>("20", 5);
    }
}
