package com.xiang.yun.major.adcore.core;

import android.util.Log;

/** Stand-in for the ad core's handler of one ad position (the maker's SDK, obfuscated member names). */
public class XYAdHandler {
    /** Reports a message about this handler's ad; the stand-in logs it. */
    public void o00oooOo(String message) {
        Log.d("XYAdHandler", message);
    }
}
