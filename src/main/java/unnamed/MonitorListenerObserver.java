package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Takes a monitor listener off AdLifecycleMonitor's listeners when its owner is destroyed. */
public final class MonitorListenerObserver implements LifecycleEventObserver {
    private final MonitorListener listener;

    public MonitorListenerObserver(MonitorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            AdLifecycleMonitor.listeners.remove(listener);
            // The observer also removes itself, so after destroy the owner no longer references
            // it.
            source.getLifecycle().removeObserver(this);
        }
    }
}
