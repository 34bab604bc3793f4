package unnamed;

import android.content.Context;

import com.lorvaria.base.utils.LogUtils;

/**
 * The ad SDK's context (area D1 writes it whole; this holds only the widget's call until then).
 * addWidget asks a vivo launcher, through the ad SDK, to place the widget; that SDK can't be had,
 * so the request is logged.
 */
public final class AdSdkContext {

    public static void addWidget(Context context, String provider) {
        LogUtils.logd("addWidget " + provider);
    }
}
