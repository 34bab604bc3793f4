package unnamed;

/** The version of the ad SDK. */
public final class AdSdkHelper {
    /**
     * A compile-time constant, so callers compiled against it keep the value inlined.
     */
    public static final String version = "1.0";
}
