package unnamed;

/** Hands a request's outcome to its scheduler on the run's handler, unless the run is cancelled. */
public class LoadCallback {

    private final AbstractAdScheduler scheduler;

    public LoadCallback(AbstractAdScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void onResult(boolean success) {
        // loaderState must be an AdLoaderState, or this cast throws.
        AdLoaderState state = (AdLoaderState) scheduler.loaderState;
        state.handler.post(() -> {
            // Cancellation is checked when the post runs, so a cancel in between drops the
            // outcome.
            if (!state.cancelled.get()) {
                scheduler.onStateChanged(success);
            }
        });
    }
}
