package com.lorvaria.base.utils;

import android.util.Log;

/**
 * The app's log lines, written to logcat.
 */
public final class LogUtils {

    public static void logi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logd(String msg) {
        Log.d("LogUtils", msg);
    }
}
