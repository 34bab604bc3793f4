package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chain of one load of a handler's slot. It gets the slot's position config (from the config
 * server when it isn't known yet), makes a loader for each configured source, in priority order,
 * and scans: the position pool first (tryLoadNext), else the bidders load together and their
 * prices are settled (resolveResults), then the loaders load one by one in priority order. The
 * first fill in order goes to the handler; when none fills, the pools' best ad (pickBestLoader) or
 * the failure. A wrapper of request type 0 stands for the chain it wraps: here, itself.
 */
public class AdChainWrapper extends AbstractAdScheduler implements AdLoadListener {

    public AdChain wrapped;
    public boolean loading;
    /** The scan took an ad from a cache pool. */
    public boolean cached;
    /** There was a loader to go on with. */
    public boolean ready;
    public boolean started;
    public long startedAt;
    public AdRequestHolder pendingRequest;
    private boolean settled;

    public AdChainWrapper(AdRequestBuilder builder) {
        super(builder);
        wrapped = this;
        requestor = new DefaultAdRequestor();
        statisticsEnabled = AdGlobals.isEnabled();
        // uptimeMillis is not moved by wall-clock changes, and it stops during deep sleep.
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public String getRequestKey() {
        return requestKey;
    }

    @Override
    public boolean isCacheValid() {
        return adHandler.isCacheEnabled();
    }

    /** The slot's position config is known. */
    @Override
    public boolean isReady() {
        return ConfigManager.getPositionConfig(adPositionId) != null;
    }

    @Override
    public void onStateChanged(boolean success) {
        // A success with the config still missing fails as well, since continueLoading needs the
        // config.
        if (success && isReady()) {
            continueLoading();
        } else {
            adHandler.onChainFailed(this, "no position config for " + adPositionId);
        }
    }

    /** Makes the loaders of the configured sources that are registered, in priority order. */
    @Override
    public void continueLoading() {
        PositionConfigBean config = ConfigManager.getPositionConfig(adPositionId);
        AdSlotLoader slotLoader = adHandler.slotLoader;
        slotLoader.bindConfig(config, requestKey);
        slotLoader.applyStrategy(config);
        // A copy is sorted, so the config's list keeps its order. Collections.sort is stable, so
        // equal priorities keep config order, with the lowest number first.
        List<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        if (config.getAdConfig() != null) {
            items.addAll(config.getAdConfig());
        }
        Collections.sort(items, Comparator.comparingInt(PositionConfigBean.PositionConfigItem::getPriorityS));
        AdLoaderState state = (AdLoaderState) loaderState;
        state.tasks = new ArrayList<>();
        slotLoader.state.loaderNames.clear();
        for (PositionConfigBean.PositionConfigItem item : items) {
            AdSource source = AdSourceManager.getInstance().getSource(item.getSourceType());
            // Unregistered sources are skipped, so loaderNames lists only the loaders that were
            // made.
            if (source == null) {
                continue;
            }
            AdLoader loader = source.createLoader(context, item, adRequestConfig, adPositionId);
            loader.getStatisticsAdBean().adType = config.getAdPositionType();
            appendLoader(loader);
            // Attached before the scan is posted, so each loader reports to this chain from its
            // first event.
            onLoaderAttached(loader);
            state.tasks.add(new LoadTask(loader));
            slotLoader.state.loaderNames.add(loader.sourceId);
        }
        // pendingTasks is a separate copy of the task list.
        pendingTasks = new ArrayList<>(state.tasks);
        pendingRequest = new AdRequestHolder(this);
        // Posted, so the scan runs on the state's handler after continueLoading returns.
        state.handler.post(new StartScanRunnable(this));
    }

    /** The position pool first; then the bidders start, and the load goes on (LoadAdRunnable). */
    public void startScan(AdRequestHolder request) {
        AdLoaderState state = (AdLoaderState) loaderState;
        // A cancel that lands before the posted scan runs ends it here.
        if (state.cancelled.get()) {
            return;
        }
        isAttached = true;
        isLoadStarted = true;
        // A pooled ad for the head means the bidders are not started.
        cached = tryLoadNext(head);
        if (cached) {
            cachedAdInfo = new CachedAdInfo(head);
        } else {
            onLoadStart();
        }
        firstLoader = head;
        state.handler.post(new LoadAdRunnable(request));
    }

    /** The next loader to start. */
    public AdLoader findLoader() {
        return getNextLoader();
    }

    /** The cached ad that the scan put at the head, now this chain's. */
    public AdLoader createLoader() {
        AdLoader loader = head;
        if (loader != null) {
            // The cached head becomes the chain's only loader, and the rest of the chain is
            // unlinked.
            adopt(loader);
            loader.markFromCache();
        }
        return loader;
    }

    public void onLoaded() {
        if (head != null && head.hasLoaded) {
            deliver(head);
        } else {
            reload();
        }
    }

    /**
     * One step of the waterfall: once every bidder has ended and the prices are settled, the
     * first loader in order that has not ended is started (or waited for); the first fill in order
     * is handed on; when all have ended without a fill, the fallback.
     */
    public void reload() {
        // After deliver sets loading to false, or after a cancel, late loader events change
        // nothing.
        if (!loading || ((AdLoaderState) loaderState).cancelled.get()) {
            return;
        }
        for (AdLoader loader = head; loader != null; loader = loader.next) {
            // No step is taken until every bidder has ended, filled or not.
            if (loader.configItem.isBidding() && !isFinished(loader)) {
                return;
            }
        }
        // Prices are settled once per chain, however often reload runs.
        if (!settled) {
            settle();
        }
        for (AdLoader loader = head; loader != null; loader = loader.next) {
            if (!isFinished(loader)) {
                // An earlier loader that hasn't ended blocks any later fill. It is started if it
                // can be, otherwise awaited.
                if (canHandle(loader)) {
                    onLoadStarted(loader);
                }
                return;
            }
            if (loader.hasLoaded && canReachLoader(loader)) {
                deliver(loader);
                return;
            }
        }
        // Reached only when every loader has ended without a fill that could be delivered.
        if (isIdle()) {
            loadFallbackIfEmpty();
        }
    }

    /** The bidders' prices (-1 for no fill) by source. */
    private void settle() {
        settled = true;
        Map<String, Double> prices = new HashMap<>();
        for (AdLoader loader = head; loader != null; loader = loader.next) {
            if (loader.configItem.isBidding()) {
                // Keyed by source type, so two bidders of one source keep the later price. One
                // bidder filled at 12.5 and one empty give 12.5 and -1 under their sources.
                prices.put(loader.getSource().getSourceType(), loader.hasLoaded ? loader.getEcpm() : -1.0);
            }
        }
        // With no bidders, resolveResults is not called.
        if (!prices.isEmpty()) {
            resolveResults(prices, this);
        }
    }

    /** Hands the ad on; the other fills of the chain wait in the common pool as backups. */
    private void deliver(AdLoader loader) {
        // Set first, so reload calls from loaders still running return at once.
        loading = false;
        sourceKey = loader.positionId;
        for (AdLoader other = head; other != null; other = other.next) {
            if (other != loader && other.hasLoaded && !other.consumed) {
                other.backup = true;
                // Each backup is taken out of every pool first, so it sits only in the common
                // pool, keyed by platform type.
                AdCachePool.discard(other);
                AdCachePool.getCommonPool().put(adHandler.getPlatformType(), other);
            }
        }
        adHandler.onChainFilled(this, loader);
    }

    /** Makes a loader of another chain (or of a pool) this chain's only one. */
    private void adopt(AdLoader loader) {
        if (loader.adChain != null && loader.adChain != this) {
            // Removed from its old chain first, so that chain no longer walks to it.
            loader.adChain.removeLoader(loader, false);
        }
        loader.prev = null;
        loader.next = null;
        head = loader;
        tail = loader;
        loader.setAdChain(this);
        loader.chainIndex = 0;
    }

    @Override
    public void onLoadStarted(AdLoader loader) {
        super.onLoadStarted(loader);
        // slotCount follows the index of the last loader started.
        adHandler.slotLoader.state.slotCount = loader.chainIndex;
    }

    /** A fill waits in its pool until it is shown: the bidders', the preloaded or the slot's. */
    @Override
    public void onLoaderFinished(AdLoader loader) {
        // Fills are pooled before the cancel check, so a cancelled chain's fill can still be shown
        // elsewhere.
        if (loader.hasLoaded) {
            hasFilled = true;
            if (loader.configItem.isBidding()) {
                ((BiddingCachePool) AdCachePool.getBiddingPool()).put(adHandler.getPlatform(), loader);
            } else if (PreloadManager.getInstance().isPreloadEnabled(adPositionId, ConfigManager.getPositionConfig(adPositionId))) {
                ((SceneCachePool) AdCachePool.getScenePool()).put(StringDecryptor.decrypt("") + adHandler.getSceneId(), loader);
            } else {
                AdCachePool.getPositionPool().putLoader(adHandler.getSlotId(), adHandler.getAdPositionId(), adHandler.getPositionKey(), loader);
            }
        }
        // A cancelled chain goes no further.
        if (((AdLoaderState) loaderState).cancelled.get()) {
            return;
        }
        onLoadFinished(loader);
        reload();
    }

    /** The last resort: the pools' best ad, backups included; else the failure. */
    @Override
    public void startFallbackLoad() {
        loading = false;
        AdLoader best = pickBestLoader(true, true);
        if (best == null) {
            adHandler.onChainFailed(this, "no fill for " + adPositionId);
            return;
        }
        // Taken out of every pool before adoption, so no other chain gets the same ad.
        AdCachePool.discard(best);
        adopt(best);
        best.markFromCache();
        hasCachedLoader = true;
        // The fallback ad is delivered like a fill, marked as coming from cache.
        deliver(best);
    }

    /** The first loader in order that has not ended (and may start, if startable). */
    @Override
    public AdLoader findNextLoader(boolean startable) {
        for (AdLoader loader = head; loader != null; loader = loader.next) {
            // With startable false, a loader that cannot start is returned too.
            if (!isFinished(loader) && (!startable || canHandle(loader))) {
                return loader;
            }
        }
        return null;
    }

    @Override
    public void onLoaderAttached(AdLoader loader) {
        loader.adHandler = adHandler;
        loader.sessionId = sessionId;
        // The proxy routes the loader's events back to this chain.
        loader.loadListener = new AdLoader.ListenerProxy(this);
    }

    @Override
    public void onLoaderRemoved(AdLoader loader) {
    }

    /** The bidders start together. */
    @Override
    public void onLoadStart() {
        // Non-bidders wait for reload, which starts them after the prices are settled.
        for (AdLoader loader = head; loader != null; loader = loader.next) {
            if (loader.configItem.isBidding() && canHandle(loader)) {
                onLoadStarted(loader);
            }
        }
    }

    @Override
    public void showAd(Activity activity, int adSord) {
        // This is the handler's loader, which need not be this chain's head.
        AdLoader loader = adHandler.getAdLoader();
        if (loader != null) {
            loader.showAd(activity);
        }
    }

    @Override
    public boolean isAdReady() {
        AdLoader loader = adHandler.getAdLoader();
        // A shown (consumed) ad is never ready again.
        return loader != null && !loader.consumed;
    }

    /** A fill's answer is the source's last response, for the slot's statistics. */
    @Override
    public void onAdLoaded(AdResponse ad, AdLoader adLoader) {
        // Looked up by the loader's position id, so the handler must know that source.
        AdSourceHandler source = adHandler.getSourceHandler(adLoader.positionId);
        source.setResponse(ad);
        source.setStatisticsBean(adLoader.getStatisticsAdBean());
    }
}
