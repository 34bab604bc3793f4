package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** The ad SDK's statistics: its events go to the app's statistics (the Sensors SDK) and to the SDK's stats store. */
public final class AdReporter {

    public static final String EVENT_TYPE = "ad_event";
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public static void report(String event, JSONObject properties) {
        INSTANCE.send(event, properties);
    }

    /** Puts a slot's ids, config and load figures into a report's fields. */
    public static void fillReport(AdSlotState state, JSONObject fields) throws JSONException {
        // A null value removes its key from a JSONObject, so unset ids are left out of the report.
        fields.put("slot_id", state.slotId);
        fields.put("ad_pos_name", state.adPosName);
        fields.put("position_type", state.positionType);
        fields.put("vad_pos_id", state.vAdPosId);
        fields.put("stg_id", state.stgId);
        fields.put("strategy_id", state.strategyId);
        fields.put("strategy_type", state.strategyType);
        fields.put("request_id", state.requestId);
        fields.put("load_start", state.getLoadStart());
        fields.put("source_key", state.sourceKey);
        fields.put("platform_tag", state.platformTag);
        fields.put("platform_key", state.platformKey);
        fields.put("creative_id", state.creativeId);
        // A NaN or infinite price makes put throw JSONException.
        fields.put("price", state.price);
        fields.put("cached", state.cached);
        fields.put("selected_index", state.selectedIndex);
        fields.put("chain_result", state.chainResult);
    }

    public void send(String event, JSONObject properties) {
        // Sent to Sensors first; if that call throws, the stats store never gets the event.
        SensorsDataAPI.sharedInstance().track(event, properties);
        StatsReporter.track(event, properties);
    }
}
