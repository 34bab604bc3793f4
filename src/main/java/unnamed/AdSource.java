package unnamed;

import android.content.Context;

/** One ad network that the ad core loads ads from. */
public interface AdSource {

    String getSourceType();

    boolean isReady();

    /** Whether the network starts on its own thread and tells when it is ready. */
    boolean isSupportAsynCallback();

    void init(Context appContext, Context context);
}
