package unnamed;

import android.content.Context;

/** The SDK's own ad source, which needs no outside network: ready once started. */
public class DefaultAdSource implements AdSource {

    public static final String TYPE = "DEFAULT";
    private boolean ready;

    @Override
    public String getSourceType() {
        return TYPE;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean isSupportAsynCallback() {
        return false;
    }

    @Override
    public void init(Context appContext, Context context) {
        // Ready exactly when an app context is given; a later init call can change it either way.
        ready = appContext != null;
    }
}
