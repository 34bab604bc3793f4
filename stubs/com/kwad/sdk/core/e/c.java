package com.kwad.sdk.core.e;

import android.util.Log;

/** Stand-in for the Kuaishou ad SDK's logger (obfuscated name c). */
public final class c {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
