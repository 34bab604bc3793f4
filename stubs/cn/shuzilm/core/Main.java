/*
 * Stand-in for the Shuzilm device risk SDK (not served; it talks to its vendor's servers). It keeps
 * its settings and hands out a device query id made on this device, without any network.
 */
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Main {

    public static final Map<String, String> config = new HashMap<>();
    private static String appKey;
    private static String queryId;

    public static synchronized void init(Context context, String key) {
        appKey = key;
    }

    public static synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    /** The device's query id, or null before init. */
    public static synchronized String getQueryID(Context context) {
        if (appKey == null) {
            return null;
        }
        if (queryId == null) {
            queryId = UUID.randomUUID().toString();
        }
        return queryId;
    }
}
