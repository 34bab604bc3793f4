package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed slot config request: the next sample check asks again. */
public final class GlobalConfigErrorListener implements Response.ErrorListener {

    private final GlobalConfigManager manager;

    public GlobalConfigErrorListener(GlobalConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Zeroing the fetch time and clearing the started flag lets the next check send a fresh
        // request.
        manager.lastFetchTime = 0;
        manager.initStarted.set(false);
    }
}
