package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvaria.base.utils.LogUtils;

/**
 * The failure of a JSON API request: it becomes an ErrorInfo, is logged, and goes on to the
 * request's error listener with the ErrorInfo's message (the failure itself as its cause).
 */
public final class ApiErrorListener implements Response.ErrorListener {

    private final JsonApiRequest request;
    private final String identity;

    public ApiErrorListener(JsonApiRequest request, String identity) {
        this.request = request;
        this.identity = identity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorInfo info = ErrorInfo.fromVolleyError(error);
        // The path and identity in the log tie each failure to its request.
        LogUtils.logi("JsonApiRequest", request.apiPath + " " + identity + " failed: " + info.getMessage());
        // A request without an error listener only logs the failure.
        if (request.errorListener != null) {
            // The message is ErrorInfo's, while the original failure stays reachable as the cause.
            request.errorListener.onErrorResponse(new VolleyError(info.getMessage(), error));
        }
    }
}
