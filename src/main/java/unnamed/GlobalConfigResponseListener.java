package unnamed;

import android.os.SystemClock;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.Iterator;

/** Keeps the slot config of the server's answer as GlobalConfigManager's values by key. */
public final class GlobalConfigResponseListener implements Response.Listener<JSONObject> {

    private final GlobalConfigManager manager;

    public GlobalConfigResponseListener(GlobalConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The write lock keeps readers from seeing the cache between clear and refill; they see
        // either the old values or the whole new set.
        manager.lock.writeLock().lock();
        try {
            // Keys missing from the answer are dropped, and an empty answer leaves an empty cache.
            manager.primaryCache.clear();
            Iterator<String> keys = response.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                manager.primaryCache.put(key, response.optString(key));
            }
        } finally {
            manager.lock.writeLock().unlock();
        }
        // Elapsed realtime counts from boot, so changes to the wall clock don't move it.
        manager.lastFetchTime = SystemClock.elapsedRealtime();
    }
}
