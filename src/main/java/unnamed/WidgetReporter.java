package unnamed;

/** Reports that a home-screen widget of the app was added. */
public final class WidgetReporter {

    public static void report() {
        // Sent with no parameters, so adds of different widgets are not told apart.
        AnalyticsLogger.trackEvent("widget_add");
    }
}
