/*
 * Stand-in for the maker's request signer (not served). A sign is the SHA-256 digest (hex) of the
 * object's entries as "key=value", sorted by key and joined by "&", after the kind of sign; the
 * config server's stand-in checks a request's sign the same way.
 */
package com.xiang.yun.encode;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class EncodeUtils {

    /** The sign of the SDK's own requests. */
    public static String generateSign(JSONObject json) {
        return digest("sign", json);
    }

    /** The sign of the requests made for the push service's open API. */
    public static String generateOpenSign(JSONObject json) {
        return digest("open", json);
    }

    private static String digest(String kind, JSONObject json) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder text = new StringBuilder(kind);
        for (String key : keys) {
            text.append('&').append(key).append('=').append(json.opt(key));
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
