package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A scheduler's run: its tasks (one per loader, in chain order), the loaders started, the ids of
 * the run, the cancelled flag and the main-thread handler that the run's steps are posted to.
 */
public class AdLoaderState implements LoaderStateHolder {

    public final AbstractAdScheduler scheduler;
    public List<LoadTask> tasks = new ArrayList<>();
    /**
     * Bound to the main looper, so the run's posted steps run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<AdLoader> loadRecords = new ArrayList<>();
    public String positionId;
    public String requestKey;
    public String sessionId;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public AdLoaderState(AbstractAdScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void releaseLoader(AdLoader loader) {
        // The loader leaves the cache pool before it is destroyed, so the pool never hands out a
        // destroyed loader.
        AdCachePool.discard(loader);
        loader.destroy();
    }

    /** A loader starts once per run, unless the run is cancelled. */
    @Override
    public boolean isLoaderAllowed(AdLoader loader) {
        // A loader recorded by preHandle is refused a second start (compared by equals);
        // cancelling refuses every further start.
        return !cancelled.get() && !loadRecords.contains(loader);
    }

    @Override
    public void preHandle(AdLoader loader, boolean finished) {
        if (!finished) {
            // Only an unfinished handle records the loader as started.
            loadRecords.add(loader);
        }
    }

    /** An ended loader's task leaves the scheduler's pending tasks. */
    @Override
    public void postHandle(AdLoader loader, boolean finished) {
        List<LoadTask> pending = scheduler.pendingTasks;
        // Nothing to do before the scheduler has pending tasks.
        if (!finished || pending == null) {
            return;
        }
        // The iterator removes every task of this loader (by identity), not only the first,
        // without a ConcurrentModificationException.
        for (Iterator<LoadTask> it = pending.iterator(); it.hasNext(); ) {
            if (it.next().loader == loader) {
                it.remove();
            }
        }
    }
}
