package unnamed;

/**
 * Whether a return of the app to the foreground shows the launch ad.
 */
public final class ForegroundAdHelper {

    private static final ForegroundAdHelper INSTANCE = new ForegroundAdHelper();

    /**
     * Volatile, so a change on one thread is seen by the next check on another. On by default.
     */
    private volatile boolean enabled = true;

    public static ForegroundAdHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
