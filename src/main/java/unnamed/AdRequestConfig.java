package unnamed;

import android.view.ViewGroup;

/** A caller's request for a slot's ad: where its ad shows, and when its current load started. */
public class AdRequestConfig {

    public ViewGroup container;
    /** Uptime (ms) at which the current load started; 0 once its result is recorded. */
    public long loadStartedAt;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /** Closes the tracking of the current load. */
    public void reset() {
        // 0 means no load is tracked, so a later result must not be timed against it.
        loadStartedAt = 0;
    }
}
