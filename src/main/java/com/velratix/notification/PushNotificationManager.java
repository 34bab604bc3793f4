package com.velratix.notification;

import com.blizzard.tool.router.service.ICommonNetService;

import org.json.JSONObject;

/** The push config from the server, which the desktop notification follows. */
public final class PushNotificationManager {

    /**
     * Volatile, since the callback may write it from another thread. It is null until the first
     * config arrives.
     */
    public static volatile JSONObject pushConfig;

    /** Keeps the push config that the common net service hands back; a failed request keeps the last one. */
    public static final ICommonNetService.ConfigCallback configCallback = config -> {
        if (config != null) {
            pushConfig = config;
        }
    };
}
