package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** The ad SDK's statistics: its events go to the app's statistics (the Sensors SDK). */
public final class AdReporter {

    public static final String TAG = "AdReporter";
    public static final String SLOT_KEY = "ad_slot";
    public static final String EVENT_TYPE = "ad_event";
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public static void report(String event, JSONObject properties) {
        INSTANCE.send(event, properties);
    }

    public void send(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
