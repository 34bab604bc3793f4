package unnamed;

/** Told of each StartEvent on the event bus. */
public interface StartEventCallback {
    /**
     * Gets false events too; the callback must check started itself.
     */
    void checkStartEvent(StartEvent event);
}
