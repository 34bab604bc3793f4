package unnamed;

/** An app downloaded through an ad that is not installed yet. */
public final class PendingApp {
    /**
     * The package whose install is waited for.
     */
    public String packageName;
    public long timestamp;
    /** The ad's data, as JSON. */
    public String json;
}
