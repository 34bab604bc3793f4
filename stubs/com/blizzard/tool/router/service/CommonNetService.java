/*
 * Stand-in for the maker's common network service (not served): it fetches the config at its URL
 * (the config server's push config) on a thread of its own, and hands the JSON object to the
 * callback, or null when the server can't be reached or answers no JSON. It keeps no config, so
 * each call asks the server.
 */
package com.blizzard.tool.router.service;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

public final class CommonNetService implements ICommonNetService {

    private final Supplier<String> url;

    public CommonNetService(Supplier<String> url) {
        this.url = url;
    }

    @Override
    public void getConfig(ConfigCallback callback, boolean refresh) {
        new Thread(() -> callback.onConfig(fetch()), "common-net-config").start();
    }

    private JSONObject fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.get()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            Log.w("CommonNetService", "no config: " + e);
            return null;
        }
    }
}
