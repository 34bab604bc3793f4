package unnamed;

import android.content.Context;

/**
 * The TongDun risk check's verdict on this device: a risky device gets no push. The risk SDK's
 * stand-in judges nothing, so the device counts as safe unless the verdict is set.
 */
public final class CommonTongDunSdkData {

    public static volatile boolean risky;

    /**
     * The context is not read; only the verdict that was set counts.
     */
    public static boolean isRisky(Context context) {
        return risky;
    }
}
