package unnamed;

/** Reports the app's named events. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String event) {
        AnalyticsLogger.trackEvent(event);
    }
}
