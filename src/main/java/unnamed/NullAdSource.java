package unnamed;

import android.content.Context;

/** Stands for an ad network whose SDK the app doesn't hold: it never becomes ready. */
public class NullAdSource implements AdSource {

    private final String sourceType;

    public NullAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    @Override
    public boolean isReady() {
        // Always false, so this source never reports a loaded ad.
        return false;
    }

    @Override
    public boolean isSupportAsynCallback() {
        return false;
    }

    @Override
    public void init(Context appContext, Context context) {
    }
}
