package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.xiang.yun.common.base.net.QuavafenServerError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The SDK's JSON request: its body is the params with the signed header under "phead". An answer
 * whose "code" is 0 goes to the listener as it is; another code comes back as a
 * QuavafenServerError with the answer's "msg".
 */
public class ApiRequest extends Request<JSONObject> {

    private final JSONObject params;
    private final String identity;
    private final Response.Listener<JSONObject> listener;
    /** How the body is sent: 0, as plain JSON (the only kind that the app sends). */
    public final int encryptMode;

    public ApiRequest(int method, String url, JSONObject params, String identity,
                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int encryptMode) {
        super(method, url, errorListener);
        this.params = params;
        this.identity = identity;
        this.listener = listener;
        this.encryptMode = encryptMode;
        // Answers are never cached, so each call goes to the server.
        setShouldCache(false);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            // The params are copied through their text, so adding "phead" leaves the caller's
            // object as it was. The identity must be JSON object text; otherwise the JSONException
            // becomes an IllegalStateException.
            return new JSONObject(params.toString()).put("phead", new JSONObject(identity)).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject answer = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
            // A missing or non-numeric "code" reads as -1, so it counts as a server error, not a
            // success.
            int code = answer.optInt("code", -1);
            // Only 0 is success; any other code, negative ones included, carries the answer's
            // "msg".
            if (code != 0) {
                return Response.error(new QuavafenServerError(code, answer.optString("msg")));
            }
            return Response.success(answer, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // A body that is not a JSON object fails as a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
