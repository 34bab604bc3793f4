/*
 * Volley success callback that reports an event through AdSdkContext for the code and name given
 * at construction, whatever the JSON body holds.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ConfigResponseListener implements Response.Listener<JSONObject> {

    /**
     * Captured at construction so the callback can report them when the request completes.
     */
    public final int code;
    public final String name;

    public ConfigResponseListener(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        StringDecryptor.decrypt("6Jw5KtsN/0yVu9RDdth7Hg==");
        StringDecryptor.decrypt("nCJQPI1PMZ6YYhV9qGwINw==");
        StringDecryptor.decrypt("8+kaUw7PPSNBNiLytZSSsw==");
        StringDecryptor.decrypt("B3ZLFkO1Cfhqbzxt8QPTr2R/+MD2VSymGRsuzrz/8YQYQJMorS5lcD5ApTP8f/tk");
        // The response JSON is not read, and the two flags are the same fixed false and true for
        // every response.
        AdSdkContext.INSTANCE.reportEvent(code, name, false, true);
    }
}
