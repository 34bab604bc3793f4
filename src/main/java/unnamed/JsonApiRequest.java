package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.xiang.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest  {
    public JSONObject jsonParams;
    public JSONArray arrayParams;
    @NonNull
    public String apiPath;

    public Context context;
    public RequestQueue requestQueue;

    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;

    public DefaultRetryPolicy retryPolicy;

    public int method;
    public static final String encodedToken = StringDecryptor.decrypt("");

    public JsonApiRequest(Builder builder) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.jsonParams = builder.params;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.arrayParams = builder.arrayParams;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.apiPath = builder.path;
        for (int i = 0; i < 10; i++) {}
        this.successListener = builder.successListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.errorListener = builder.errorListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        this.context = builder.context;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        this.retryPolicy = builder.retryPolicy;
        for (int i = 0; i < 10; i++) {}
        this.requestQueue = builder.requestQueue;
        for (int i = 0; i < 10; i++) {}
        this.method = builder.method;
        for (int i = 0; i < 10; i++) {}
    }


    private void deliverResponse(String identity, JSONObject response) {
        // the decoded values below are not used
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (jsonParams != null) {
            jsonParams.toString();
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (response != null) {
            response.toString();
        }
        StringDecryptor.decrypt("");
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * @return 构建好的 JSONObject 参数
     */
    public JSONObject buildParams() {
        JSONObject params;
        if (arrayParams != null && arrayParams.length() > 0) {
            params = AdSdkContext.INSTANCE.buildFromArray(arrayParams);
        } else {
            params = AdSdkContext.INSTANCE.buildFromObject(jsonParams);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return params;
    }

    public final void sendRequest() {
        try {
            String signedPayload = buildSignedPayload(false);
            JSONObject params = buildParams();
            final Request<?> req = createRequest(signedPayload, params);
            requestQueue.add(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {}
    }

    public Request<?> createRequest(final String identity, JSONObject json) {
        final Request<JSONObject> req = new ApiRequest(method, apiPath, json, identity
                , response -> deliverResponse(identity, response)
                , new ApiErrorListener(this, identity)
                , 0
        );
        if (retryPolicy != null) {
            req.setRetryPolicy(retryPolicy);
        } else
        {
            req.setRetryPolicy(new DefaultRetryPolicy(10 * 1000,
                    1,
                    1.0f));
        }
        MiscHelpers.decryptFour("Rds4kitlyQa0lPEZVxU3ru+DmgP/R69VghO7grktUFw=",
                "czvHwtvQ9FXQqGnQndArFQ==",
                "OpnhB+IJY3Lnfu3B0TihuA==",
                "q7EsWoUbiB6T1SLSd8ONEQ==");
        if (arrayParams != null) {
            StringDecryptor.decrypt("");
            arrayParams.toString();
        } else {
            StringDecryptor.decrypt("");
            if (jsonParams != null) {
                jsonParams.toString();
            }
        }
        long timestamp = MiscHelpers.currentTimeAfterKeys("Pp53VEMEXUNL8c/+LUxWrg==",
                "Rds4kitlyQa0lPEZVxU3ru+DmgP/R69VghO7grktUFw=");
        if (67108864L > timestamp) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return req;
    }

    public String buildSignedPayload(boolean forJPush) throws JSONException {
        JSONObject json = AdSdkContext.INSTANCE.commonParams(context);
        json.put(StringDecryptor.decrypt(""), System.currentTimeMillis());
        String sign;
        if (forJPush) {
            sign = EncodeUtils.generateOpenSign(json);
        } else {
            sign = EncodeUtils.generateSign(json);
        }
        json.put(StringDecryptor.decrypt(""), sign);
        SignatureHelper.appendSignature(json);
        String payload = json.toString();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return payload;
    }

    public static class Builder {

        public JSONObject params;
        public JSONArray arrayParams;

        public String path;

        public Context context;
        public RequestQueue requestQueue;

        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener errorListener;

        public DefaultRetryPolicy retryPolicy;

        public int method;

        public Builder(Context context) {
            this.context = context;
            this.method = Request.Method.POST;
        }

        public static Builder create(Context context, RequestQueue rq) {
            Builder b = new Builder(context);
            b.requestQueue = rq;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return b;
        }

        public Builder setMethod(int method) {
            this.method = method;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setParams(JSONObject params) {
            this.params = params;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setSuccessListener(Response.Listener<JSONObject> listener) {
            this.successListener = listener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener listener) {
            this.errorListener = listener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy policy) {
            this.retryPolicy = policy;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public JsonApiRequest build() {
            if (params == null) {
                params = new JSONObject();
            }
            if (path == null) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                throw new IllegalArgumentException(
                        StringDecryptor.decrypt("")
                );
            }

            JsonApiRequest req = new JsonApiRequest(this);

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return req;
        }
    }
}
