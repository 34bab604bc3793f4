package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the function screens' statistics (clean states, pages, results) through Sensors. */
public final class StatTracker {

    /** A function's result: its name, the page it ran from, the item count and the size. */
    public static void track(String function, String page, int count, String size) {
        report("function_result", "function_name", function, "from_page", page, "count", count, "size", size);
    }

    /** A clean's state: the function, the page it was opened from, the state and its time. */
    public static void trackCleanState(String function, String fromPage, String state, Long time) {
        // A null time or state is dropped from the properties, as org.json removes keys put with
        // null.
        report("clean_state", "function_name", function, "from_page", fromPage, "clean_state", state,
                "time", time);
    }

    /** A page that was shown. */
    public static void trackPage(String page) {
        report("page_view", "page_name", page);
    }

    /** A plain event. */
    public static void trackEvent(String event) {
        AnalyticsLogger.trackEvent(event);
    }

    /** How the app was opened: the entrance type that the configuration holds. */
    public static String getOpenEntrance() {
        // String.valueOf never returns null: a null entrance type gives "null".
        return String.valueOf(AppConfigProvider.getInstance().getConfig().getEntranceType());
    }

    /** Reports a clean's status: its properties (clean type, state, entrance ...). */
    public static void report(JSONObject properties) {
        SensorsDataAPI.sharedInstance().track("clean_status", properties);
    }

    /**
     * Arguments must alternate a String key and its value, so an odd count throws at the last key.
     * A JSONException ends the loop, and the pairs put before it are still tracked.
     */
    private static void report(String event, Object... keysAndValues) {
        JSONObject properties = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                properties.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
