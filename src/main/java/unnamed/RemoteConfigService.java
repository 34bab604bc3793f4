package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** Fetches the slot config (a JSON object of slot keys and their values) from the ad config server. */
public final class RemoteConfigService {

    private static final RemoteConfigService INSTANCE = new RemoteConfigService();

    public static RemoteConfigService getInstance() {
        return INSTANCE;
    }

    public void fetchGlobalConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = SdkUtils.INSTANCE.buildUrl(SdkUtils.INSTANCE.getBaseHost(), "slot-config", "");
        // A POST with an empty JSON object as its body; the answer must be a JSON object.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(), listener, errorListener);
        // Not cached, so every call goes to the server; with a default Volley queue the listeners
        // are called on the main thread.
        request.setShouldCache(false);
        SdkUtils.INSTANCE.getRequestQueue(AdGlobals.appContext).add(request);
    }
}
