package unnamed;

/** The 4G config: whether ads, hits and other channels may use the mobile network (null: unset). */
public final class ConfigResponse {
    /**
     * Boolean rather than boolean, so a key absent from the answer stays null.
     */
    public Boolean open4gToSdk;
    public Boolean open4gToHit;
    public Boolean open4gAllowOtherChannel;
}
