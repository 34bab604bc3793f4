package unnamed;

import com.lorvaria.base.CommonApp;

/** Starts the app's push service: the Getui push SDK, with the application. */
public final class PushManager {

    public static void start() {
        // Initialized with the application context, so it isn't tied to any screen.
        com.igexin.sdk.PushManager.getInstance().initialize(CommonApp.getInstance().getAppContext());
    }
}
