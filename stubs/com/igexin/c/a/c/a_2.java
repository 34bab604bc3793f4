package com.igexin.c.a.c;

import android.util.Log;

/** Stand-in for the Getui push SDK's static logger (obfuscated name a): logs message under tag. */
public final class a_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
