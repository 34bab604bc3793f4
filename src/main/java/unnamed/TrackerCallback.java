package unnamed;

/** The ad SDK's step callback, bound to the id of its start parameters. */
public final class TrackerCallback {

    /**
     * The id of the start parameters this callback answers for; fixed once built.
     */
    public final int trackerId;

    public TrackerCallback(int trackerId) {
        this.trackerId = trackerId;
    }
}
