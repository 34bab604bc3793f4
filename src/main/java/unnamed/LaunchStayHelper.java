package unnamed;

import android.content.Intent;

/** Reports the opens of function screens from the resident notification (常驻). */
public final class LaunchStayHelper {

    /** Reports the source that the opening intent names in its "source" extra, if any. */
    public static void handleIntent(Intent intent) {
        // A null intent, or one without a "source" extra, reports null.
        AnalyticsLogger.trackEvent(intent == null ? null : intent.getStringExtra("source"));
    }

    /** Reports a click on the resident notification made right after the screen was turned on. */
    public static void onResidentClick() {
        EventStats.track("resident_notification", "click_state", "screen_on", "open_entrance",
                StatTracker.getOpenEntrance());
    }
}
