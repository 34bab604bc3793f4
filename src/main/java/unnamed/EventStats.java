package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's event statistics, reported through the Sensors analytics SDK. */
public final class EventStats {

    /** Reports the event with two properties, each given as its key and its value. */
    public static void track(String event, String key1, String value1, String key2, String value2) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key1, value1);
            properties.put(key2, value2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
