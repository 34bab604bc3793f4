package unnamed;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/** Logs named events to Sensors analytics; an empty name logs nothing. */
public final class AnalyticsLogger {

    public static void trackEvent(String event) {
        // Null and empty names are both skipped, so no blank event reaches Sensors.
        if (!TextUtils.isEmpty(event)) {
            SensorsDataAPI.sharedInstance().track(event);
        }
    }
}
