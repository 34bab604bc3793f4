package unnamed;

/**
 * The app's user-facing state: privacy consent, the activity (campaign) channel and whether push
 * is held back. The app has no consent screen or campaign here, so these keep their defaults
 * unless something sets them.
 */
public final class AppStateHolder {

    /** Set once the privacy flow has finished. */
    public static boolean isPrivacyFlag;
    /**
     * False until something sets it; isPrivacyAccepted only reads this field.
     */
    public static boolean privacyAccepted;
    public static boolean holdPush;
    /**
     * Empty rather than null, so callers can use it without a null check.
     */
    public static String activityChannel = "";

    public static boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    public static String getActivityChannel() {
        return activityChannel;
    }

    /** Whether push must not start now. */
    public static boolean shouldHoldPush() {
        return holdPush;
    }
}
