package unnamed;

/**
 * Checks on the app's state.
 */
public final class ActivityChecks {

    /** The channel that app-store reviewers get; it shows no ads. */
    public static final String AUDIT_CHANNEL = "audit";

    public static boolean isAuditChannel(String channel) {
        return AUDIT_CHANNEL.equals(channel);
    }
}
