package unnamed;

/** Whether the SDK reads the network state at its start. */
public final class NetworkChecker {
    /**
     * True by default. The field is not volatile.
     */
    public static boolean isEnabled = true;
}
