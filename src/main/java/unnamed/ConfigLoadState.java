package unnamed;

/** Whether the common config list has been loaded. */
public final class ConfigLoadState {

    /**
     * Volatile, so a value set on one thread is seen by readers on others.
     */
    private static volatile boolean loaded;

    public static void setLoaded(boolean value) {
        loaded = value;
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
