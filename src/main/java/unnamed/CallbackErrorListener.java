package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Hands a failed request on to its ResultCallback. */
public final class CallbackErrorListener implements Response.ErrorListener {

    private final ResultCallback callback;

    public CallbackErrorListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf gives "null" for a null error, so onFail always gets a string.
        callback.onFail(String.valueOf(error));
    }
}
