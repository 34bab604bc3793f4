package unnamed;

import com.lorvaria.base.utils.LogUtils;
import com.xiang.yun.common.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Sends a batch of stats to the stats server in one request (a JSON array), on the caller's thread.
 * A batch that the server doesn't take goes back into the database, to be sent with the next one.
 */
public final class StatReporter {

    private final StatUploadConfig config;

    public StatReporter(StatUploadConfig config) {
        this.config = config;
    }

    /**
     * Runs the request on the caller's thread, so it must be called off the main thread, where the
     * platform refuses network.
     */
    public void report(List<Stat> stats) {
        if (stats.isEmpty()) {
            return;
        }
        try {
            JSONArray batch = new JSONArray();
            for (Stat stat : stats) {
                // org.json drops a key put with a null value, so a stat without properties has no
                // "properties" key. Properties that aren't valid JSON throw, and the batch is then
                // stored again.
                batch.put(new JSONObject().put("session_id", stat.sessionId).put("event", stat.event)
                        .put("properties", stat.properties == null ? null : new JSONObject(stat.properties))
                        .put("time", stat.time));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(config.getUrl()).openConnection();
            connection.setConnectTimeout(config.timeout);
            connection.setReadTimeout(config.timeout);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(batch.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            // Any 2xx passes, e.g. 204 / 100 = 2. An invalid response gives -1, and -1 / 100 = 0,
            // so the batch goes back.
            if (code / 100 == 2) {
                return;
            }
            LogUtils.logi("StatReporter", "stats not taken: " + code);
        } catch (IOException | JSONException e) {
            LogUtils.logi("StatReporter", "stats not sent: " + e);
        }
        // Reached on every failure, refused code or exception alike, so the whole batch is
        // inserted back.
        StatDatabaseHolder.getStatDao().insertStats(stats);
    }
}
