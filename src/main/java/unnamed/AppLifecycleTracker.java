package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Passes the app's foreground and background changes (from the process lifecycle) on to its listeners. */
public final class AppLifecycleTracker implements VisibilityCallback {

    public static boolean registered;
    private static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();

    /**
     * Copy-on-write lets a listener add or remove listeners during a call without breaking the
     * loop.
     */
    public final List<VisibilityCallback> listeners = new CopyOnWriteArrayList<>();
    public boolean visible;

    public static AppLifecycleTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Stored first, so that listeners reading visible see the new state.
        this.visible = visible;
        for (VisibilityCallback listener : listeners) {
            listener.onVisibilityChanged(visible);
        }
    }
}
