/*
 * Stand-in for the Kuaishou ad SDK (an ad service: not served and not rebuilt). Its load manager
 * (KsLoadManager) answers each request on the main thread with what the system property
 * lorvaria.ad.KUAISHOU sets: "fill" one ad, "none" an empty list, else (the default) an error.
 */
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
