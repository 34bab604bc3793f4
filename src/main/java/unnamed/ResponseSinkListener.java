package unnamed;

import com.android.volley.Response;

public final class ResponseSinkListener implements Response.Listener {

    public final ResponseSink sink;

    @Override
    public final void onResponse(Object obj) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public ResponseSinkListener(ResponseSink responseSink) {
        this.sink = responseSink;
    }
}
