package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;

/** Stand-in for the Sensors Analytics helper that the SDK's plugin puts in place of WebView.loadUrl: loads the url. */
public final class SensorsDataAutoTrackHelper {
    public static void loadUrl2(View webView, String url) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
        }
    }
}
