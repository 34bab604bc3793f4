package unnamed;

/** A caller's listener of an ad's events (AdEventListener) that is also told when the ad's turn is over. */
public interface AdCallback extends AdEventListener {
    /**
     * Implementers handle this as well as every AdEventListener event.
     */
    void onComplete();
}
