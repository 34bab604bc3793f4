package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * A chain as a load task: the hooks around each loader's start and end that a scheduler
 * (AbstractAdScheduler) refines, and the ids of the run.
 */
public abstract class BaseAdTask extends ChainAdapter {

    /** The subclass starts each loader itself, in its own order. */
    public boolean manualScheduling;
    /** The loader the run starts from (it may come from a cache pool). */
    public AdLoader firstLoader;
    /** The cached ad the run took, if any. */
    public CachedAdInfo cachedAdInfo;
    /**
     * Taken from AdGlobals when the task is built, so a later session change does not reach this
     * run.
     */
    public final String sessionId;
    public final String adPositionId;

    public BaseAdTask(AdRequestBuilder builder) {
        super(builder);
        sessionId = AdGlobals.sessionId;
        adPositionId = builder.getAdHandler().getAdPositionId();
    }

    public void onRelease() {
        release();
    }

    /**
     * A loader is handled only until the chain is released.
     */
    public boolean canHandle(AdLoader loader) {
        return !isReleased;
    }

    /** Starts the loader's request. */
    public void onLoadStarted(AdLoader loader) {
        // The load is recorded before the loader's request is started.
        recordLoad(loader);
        loader.load();
    }

    /** Whether left comes after right in the chain. */
    public boolean compareLoaders(AdLoader left, AdLoader right) {
        // Equal positions give false.
        return indexOfLoader(left) > indexOfLoader(right);
    }

    /** The chain has taken the loader's end into account; a failure is passed over. */
    public void onLoadFinished(AdLoader loader) {
        loader.ready = true;
        // errorHandled follows hasError, so a loader without an error has errorHandled cleared.
        loader.errorHandled = loader.hasError;
    }

    public void onCleared() {
        firstLoader = null;
        cachedAdInfo = null;
    }

    public boolean isFinished(AdLoader loader) {
        return loader.loadFinished;
    }

    public abstract void startLoading();

    /** The position config has been asked for: it came (true) or not. */
    public void onStateChanged(boolean success) {
    }

    /** No loader of the chain is still to end. */
    public boolean isIdle() {
        // An empty chain (null head) counts as idle.
        for (AdLoader loader = head; loader != null; loader = loader.next) {
            if (!isFinished(loader)) {
                return false;
            }
        }
        return true;
    }

    public void cancel() {
        release();
    }

    public void onPrepare() {
    }

    /** Goes on once the position config is here. */
    public abstract void continueLoading();

    /** A cached ad that a run took: its source and how many ads it holds. */
    public static class CachedAdInfo {
        public String sourceId;
        public int count;
        private AdLoader loader;

        /**
         * A new hold counts one ad, and the source id is read from the loader at once.
         */
        public CachedAdInfo(AdLoader loader) {
            this.loader = loader;
            this.sourceId = loader.sourceId;
            this.count = 1;
        }

        /** Lets the run's hold on the cached ad go. */
        public void release() {
            // Drops the loader and zeroes the count; sourceId is kept.
            loader = null;
            count = 0;
        }
    }
}
