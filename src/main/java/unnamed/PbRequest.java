package unnamed;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

/** A Volley request that posts a protobuf message and reads the answer as a message of the given type. */
public final class PbRequest extends Request<Message> {

    private final Context context;
    private final Message body;
    private final Message responseType;
    private final Response.Listener listener;

    private PbRequest(Builder b) {
        // The error listener goes to Volley itself; the success listener is kept here for
        // deliverResponse.
        super(b.method, b.url, b.errorListener);
        context = b.context;
        body = b.body;
        responseType = b.responseType;
        listener = b.listener;
        // Without a policy from the builder, Volley's default retry policy stays.
        if (b.retryPolicy != null) {
            setRetryPolicy(b.retryPolicy);
        }
        // Responses are never cached, so each send goes to the network.
        setShouldCache(false);
    }

    public static Builder newBuilder(Context context, Message responseType) {
        return new Builder(context, responseType);
    }

    /** Sends the request on the SDK's request queue. */
    public void send() {
        SdkUtils.INSTANCE.getRequestQueue(context).add(this);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-protobuf";
    }

    @Override
    public byte[] getBody() {
        // A request built without a body sends none.
        return body == null ? null : body.toByteArray();
    }

    @Override
    protected Response<Message> parseNetworkResponse(NetworkResponse response) {
        try {
            // responseType is only a prototype: its parser sets the message type of the answer.
            Message message = responseType.getParserForType().parseFrom(response.data);
            return Response.success(message, HttpHeaderParser.parseCacheHeaders(response));
        } catch (InvalidProtocolBufferException e) {
            // An answer that isn't a valid message reaches the error listener as a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Message response) {
        // The listener is optional; without one the answer is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public static final class Builder {
        private final Context context;
        private final Message responseType;
        private Message body;
        public String url;
        /**
         * POST unless the caller sets another method before build.
         */
        public int method = Method.POST;
        public Response.Listener listener;
        public Response.ErrorListener errorListener;
        public RetryPolicy retryPolicy;

        private Builder(Context context, Message responseType) {
            this.context = context;
            this.responseType = responseType;
        }

        public Builder setBody(Message body) {
            this.body = body;
            return this;
        }

        public Request<?> build() {
            // Each call makes a new request from the builder's current fields.
            return new PbRequest(this);
        }
    }
}
