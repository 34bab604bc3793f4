package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A listener that waits for the monitor's start: when its owner is destroyed first, its pending
 * entry is marked processed and cleared, so the start doesn't hand it on.
 */
public final class PendingListenerObserver implements LifecycleEventObserver {
    private final LifecycleOwner owner;
    private final MonitorListener listener;

    public PendingListenerObserver(LifecycleOwner owner, MonitorListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only a destroy matters; earlier events leave the entry waiting.
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // AdLifecycleMonitor.class guards pendingEntries; any code that touches the list must hold
        // the same lock.
        synchronized (AdLifecycleMonitor.class) {
            for (AdLifecycleMonitor.PendingEntry entry : AdLifecycleMonitor.pendingEntries) {
                // Matched by identity, so only this owner's entry for this very listener is
                // marked.
                if (entry.owner == owner && entry.listener == listener) {
                    entry.processed = true;
                    AdLifecycleMonitor.PendingEntry.clear(entry);
                }
            }
        }
        // Removed after the lock is released; the owner is gone, so the observer is needed no
        // more.
        source.getLifecycle().removeObserver(this);
    }
}
