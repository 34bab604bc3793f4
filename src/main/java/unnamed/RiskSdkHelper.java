package unnamed;

import android.content.Context;

import cn.shuzilm.core.Main;

/** Starts the Shuzilm risk SDK: its device query id becomes the SDK's session id. */
public final class RiskSdkHelper {

    private static final RiskSdkHelper INSTANCE = new RiskSdkHelper();
    public Context context;

    public static RiskSdkHelper getInstance() {
        return INSTANCE;
    }

    public void start() {
        TaskExecutor.execute(() -> {
            // context must be set before start; the query runs on TaskExecutor's thread.
            String id = Main.getQueryID(context);
            // A null id leaves the session id as it was.
            if (id != null) {
                AdGlobals.setSessionId(id);
            }
        });
    }
}
