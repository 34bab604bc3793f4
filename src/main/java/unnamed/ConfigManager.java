package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's saved configs: the global ad config with the time it was saved (in MMKV), and the 4G
 * config with the callbacks that wait for it.
 */
public final class ConfigManager {

    /**
     * The MMKV store id under which the saved configs are kept.
     */
    public static final String MMKV_ID = "ad_config";
    public static final String KEY_AD_CONFIG = "ad_source_config";
    private static final String KEY_GLOBAL = "global_config";
    private static final String KEY_GLOBAL_TIME = "global_config_time";
    private static final ConfigManager INSTANCE = new ConfigManager();

    private static CachedConfig cached;

    /** Receives the config keys once they are known. */
    public interface KeysCallback {
        void onKeysReceived(String key);
    }

    /** A saved global config and when it was saved (wall clock, ms). */
    public static final class CachedConfig {
        public final long timestamp;
        public final AdConfig config;

        public CachedConfig(long timestamp, AdConfig config) {
            this.timestamp = timestamp;
            this.config = config;
        }
    }

    public final Set<String> configKeys = new HashSet<>();
    /**
     * Set when the 4G config request failed and the default is in force; cleared when a config is
     * applied.
     */
    public final AtomicBoolean defaultConfigUsed = new AtomicBoolean(false);
    /**
     * Every callback here is called on each notifyConfig.
     */
    public final List<ConfigCallback> callbacks = new ArrayList<>();
    /** The 4G config in force; null for the default. */
    public ConfigResponse current;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private static MMKV store() {
        return StatsReporter.INSTANCE.getMmkv(MMKV_ID);
    }

    /** Reads the saved global config into memory. */
    public static synchronized void prepare() {
        // Cleared first, so a missing saved config leaves no stale one in memory.
        cached = null;
        String json = store().decodeString(KEY_GLOBAL);
        if (json != null) {
            // decodeLong gives 0 when no time was saved.
            cached = new CachedConfig(store().decodeLong(KEY_GLOBAL_TIME), new Gson().fromJson(json, AdConfig.class));
        }
    }

    public static synchronized CachedConfig getCached() {
        return cached;
    }

    public static synchronized AdConfig getCachedConfig() {
        return cached == null ? null : cached.config;
    }

    public static synchronized void saveConfig(AdConfig config) {
        // The same time goes to the store and to memory, so both agree on the config's age.
        long now = System.currentTimeMillis();
        store().encode(KEY_GLOBAL, new Gson().toJson(config));
        store().encode(KEY_GLOBAL_TIME, now);
        cached = new CachedConfig(now, config);
    }

    /**
     * The position config of a slot: its value in the config server's slot answer (a JSON object),
     * or null while that answer has none.
     */
    public static PositionConfigBean getPositionConfig(String adPositionId) {
        // A null value gives null from Gson, and malformed JSON throws and is caught below, so
        // both yield null.
        String json = GlobalConfigManager.getInstance().getCachedValue(adPositionId);
        try {
            return new Gson().fromJson(json, PositionConfigBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The slot config refresh may be put off once a global config is saved. */
    public static synchronized boolean isThrottleEnabled() {
        // True once prepare found a saved global config or saveConfig stored one; false before.
        return cached != null;
    }

    /**
     * Asks the config server for the 4G config (the default on an error) and for the common config
     * list (a JSON array, handed on as a List).
     */
    public void requestConfig(Context context) {
        String host = SdkUtils.INSTANCE.getBaseHost();
        RequestQueue queue = SdkUtils.INSTANCE.getRequestQueue(context);
        // On an error the default (null) is put in force and marked as used.
        queue.add(new StringRequest(Request.Method.GET, SdkUtils.INSTANCE.buildUrl(host, "4g-config", ""),
                new ConfigResponseListener2(this, context, null), error -> {
                    defaultConfigUsed.set(true);
                    notifyConfig(null);
                }));
        CommonConfigListener listener = new CommonConfigListener(null);
        // A raw List request because the common config is a JSON array, parsed with fastjson.
        queue.add(new Request<List>(Request.Method.GET, SdkUtils.INSTANCE.buildUrl(host, "common-config", ""), null) {
            @Override
            protected Response<List> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decoded as UTF-8 whatever charset the headers name.
                    List list = JSON.parseArray(new String(response.data, StandardCharsets.UTF_8));
                    return Response.success(list, HttpHeaderParser.parseCacheHeaders(response));
                } catch (RuntimeException e) {
                    // Bad JSON becomes a ParseError, so Volley reports a failed response instead
                    // of the exception escaping.
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(List response) {
                // Only parsed answers reach the listener.
                listener.onResponse(response);
            }
        });
    }

    /** The 4G config of the server's JSON answer, or null when it is no JSON object. */
    public ConfigResponse parseResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            ConfigResponse config = new ConfigResponse();
            // A missing key stays null (unset); a value that is no boolean throws and makes the
            // whole answer null.
            config.open4gToSdk = json.has("open4gToSdk") ? json.getBoolean("open4gToSdk") : null;
            config.open4gToHit = json.has("open4gToHit") ? json.getBoolean("open4gToHit") : null;
            config.open4gAllowOtherChannel = json.has("open4gAllowOtherChannel") ? json.getBoolean("open4gAllowOtherChannel") : null;
            return config;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** Puts the 4G config in force and tells the callback and those that wait. */
    public void applyConfig(Context context, ConfigResponse config, ConfigCallback callback) {
        // Cleared before anyone is told, so callbacks see the default flag off.
        defaultConfigUsed.set(false);
        if (callback != null) {
            // The given callback is told before the waiting ones, and outside the lock
            // notifyConfig takes.
            callback.onConfig(config);
        }
        notifyConfig(config);
    }

    /** Puts the 4G config in force (null: the default) and tells those that wait. */
    public synchronized void notifyConfig(ConfigResponse config) {
        // Set before the callbacks run, so a callback reading current sees the new config.
        current = config;
        for (ConfigCallback callback : callbacks) {
            callback.onConfig(config);
        }
    }
}
