package com.kwad.sdk.commercial;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Kuaishou ad SDK's commercial event builder (obfuscated names). */
public class a_2 {
    public String category;
    public double rate;
    public final Map<String, String> params = new LinkedHashMap<>();

    public static a_2 zA() {
        return new a_2();
    }

    public a_2 ck(String category) {
        this.category = category;
        return this;
    }

    public a_2 i(double rate) {
        this.rate = rate;
        return this;
    }

    public a_2 L(String key, String value) {
        params.put(key, value);
        return this;
    }
}
