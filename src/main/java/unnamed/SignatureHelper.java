package unnamed;

import com.xiang.yun.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Signs a request's header as it stands, its own sign included: the sign goes under "signature". */
public final class SignatureHelper {

    public static void appendSignature(JSONObject json) throws JSONException {
        // generateSign sees the object before "signature" is put, so an earlier "signature" key is
        // signed and then overwritten.
        json.put("signature", EncodeUtils.generateSign(json));
    }
}
