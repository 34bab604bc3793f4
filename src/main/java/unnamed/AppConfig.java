package unnamed;

/** The app's fixed settings. */
public final class AppConfig {

    /**
     * Constants only, read statically, e.g. AppConfig.Companion.notificationSrcId.
     */
    public static final class Companion {
        /** The id of the main resident notification; as text, also its tag. */
        public static final int notificationSrcId = 1000;
    }
}
