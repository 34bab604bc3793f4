package unnamed;

/** Where the stats go: a service of the SDK's server, and how long a request may take (ms). */
public final class StatUploadConfig {

    public final String service;
    public final int timeout;

    public StatUploadConfig(String service, int timeout) {
        this.service = service;
        this.timeout = timeout;
    }

    /** The service's URL on the server that is set now. */
    public String getUrl() {
        // The host is read on each call, so a server set later applies to the next upload.
        return SdkUtils.INSTANCE.buildUrl(SdkUtils.INSTANCE.getBaseHost(), service, "");
    }
}
