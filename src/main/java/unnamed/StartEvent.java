package unnamed;

/** Posted on the event bus when an ad monitor's listener has come (true) or the count should stop. */
public final class StartEvent {
    /**
     * Final, so an event keeps the value it was posted with.
     */
    public final boolean started;

    public StartEvent(boolean started) {
        this.started = started;
    }
}
