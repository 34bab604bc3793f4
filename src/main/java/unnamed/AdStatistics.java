package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The ad core's load statistics, sent through AdReporter. */
public final class AdStatistics {

    public static final String EVENT_LOAD = "ad_load";
    private static final AdStatistics INSTANCE = new AdStatistics();

    public static AdStatistics getInstance() {
        return INSTANCE;
    }

    public void reportLoad(boolean start, String positionId, String adPositionId, String sourceType, String sessionId,
                           String sourceId, int adType, String placement, boolean cached, long time) {
        JSONObject fields = new JSONObject();
        // A null value drops its key.
        try {
            fields.put("start", start);
            fields.put("position_id", positionId);
            fields.put("ad_position_id", adPositionId);
            fields.put("source_type", sourceType);
            fields.put("session_id", sessionId);
            fields.put("source_id", sourceId);
            fields.put("ad_type", adType);
            fields.put("placement", placement);
            fields.put("cached", cached);
            fields.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even if a put failed, with the fields set so far.
        AdReporter.getInstance().send(EVENT_LOAD, fields);
    }
}
