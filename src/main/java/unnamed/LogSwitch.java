package unnamed;

/** Whether the ad SDK writes its debug log. */
public final class LogSwitch {

    /**
     * Volatile, so a change on one thread is seen by the next read on another.
     */
    public static volatile boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
