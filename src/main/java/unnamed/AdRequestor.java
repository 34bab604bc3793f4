package unnamed;

/** Asks for what a scheduler's run needs before its loaders can be made. */
public interface AdRequestor {

    /**
     * The run goes on only through the callback, so an implementation that never calls it leaves
     * the run waiting.
     */
    void request(LoadCallback callback);
}
