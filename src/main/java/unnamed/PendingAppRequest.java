package unnamed;

/** Asks AppInstallTracker to wait for the install of an app downloaded through an ad. */
public final class PendingAppRequest {
    public String packageName;
    public long timestamp;
    /**
     * Any object; this class neither reads nor checks it.
     */
    public Object payload;

    public PendingAppRequest(String packageName, long timestamp, Object payload) {
        this.packageName = packageName;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
