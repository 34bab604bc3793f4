/*
 * Stand-in for the maker's handler of one ad position (its SDK is not served), the one class that
 * the ad core's callers also name AdWorker and AdLoader2 (obfuscated member names kept where they
 * are the only name). A caller asks for a slot's ad with new XYAdHandler(activity, slotId, config,
 * listener) and oooo0() (load): the handler builds the slot's chain (AdChainWrapper), which gets the
 * position config from the config server, asks the cache pools and runs the sources' loaders; the
 * chain hands back the ad that filled (onAdLoaded) or its failure (onAdFailed). oOo0oooO(activity)
 * shows the ad in the config's container. The slot's statistics go through its AdSlotLoader.
 */
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdCachePool;
import unnamed.AdChain;
import unnamed.AdChainTerminal;
import unnamed.AdChainWrapper;
import unnamed.AdEventListener;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestConfig;
import unnamed.AdSlotLoader;
import unnamed.AdSourceHandler;
import unnamed.AdSourceManager;
import unnamed.ConfigManager;
import unnamed.PriceCalculator;

public class XYAdHandler {

    public final Activity activity;
    /** The ad core's id of the position: the slot the caller asks for. */
    public final String adPositionId;
    public final AdRequestConfig requestConfig;
    public AdEventListener listener;
    /** The last load has handed on an ad. */
    public boolean loadFinished;
    public final AdSlotLoader slotLoader;
    /** The settled bidding result of the last load. */
    public PriceCalculator.AdResult priceResult;
    private int loadCount;
    private AdChain adChain;
    private AdLoader adLoader;
    private final Map<String, AdSourceHandler> sourceHandlers = new HashMap<>();

    public XYAdHandler(Activity activity, String adPositionId) {
        this(activity, adPositionId, new AdRequestConfig(), null);
    }

    public XYAdHandler(Activity activity, String adPositionId, AdRequestConfig requestConfig, AdEventListener listener) {
        this.activity = activity;
        this.adPositionId = adPositionId;
        this.requestConfig = requestConfig != null ? requestConfig : new AdRequestConfig();
        this.listener = listener;
        this.slotLoader = new AdSlotLoader(adPositionId);
    }

    /** Reports a message about this handler's ad; the stand-in logs it. */
    public void o00oooOo(String message) {
        Log.d("XYAdHandler", message);
    }

    /** Sets the caller's listener. */
    public void oOoo0O00(AdEventListener listener) {
        this.listener = listener;
    }

    /** Loads the slot's ad: a new chain for this request. */
    public void oooo0() {
        if (adChain instanceof AdChainWrapper) {
            ((AdChainWrapper) adChain).cancel();
            ((AdChainWrapper) adChain).onCleared();
        }
        loadFinished = false;
        adLoader = null;
        loadCount++;
        AdRequestBuilder builder = new AdRequestBuilder(this, loadCount);
        if (AdSourceManager.instance == null) {
            // The ad SDK hasn't started: no source can load.
            adChain = new AdChainTerminal(builder);
            adChain.startFallbackLoad();
            return;
        }
        AdChainWrapper chain = new AdChainWrapper(builder);
        adChain = chain;
        requestConfig.loadStartedAt = SystemClock.uptimeMillis();
        slotLoader.onStepStarted(1, null);
        chain.onPrepare();
        chain.startLoading();
    }

    /** Shows the loaded ad in the request config's container. */
    public void oOo0oooO(Activity activity) {
        if (adLoader == null || adLoader.consumed || adChain == null) {
            if (listener != null) {
                listener.onAdShowFailed();
            }
            return;
        }
        AdCachePool.discard(adLoader);
        adLoader.adWorker = this;
        adChain.showAd(activity, 0);
        adLoader.consumed = true;
    }

    /** What a tip view over the ad is given: the screen of the request. */
    public Activity oooO00Oo() {
        return activity;
    }

    /** The chain has an ad for this handler. */
    public void onChainFilled(AdChain chain, AdLoader loader) {
        if (chain != adChain) {
            return;
        }
        loader.adWorker = this;
        adLoader = loader;
        slotLoader.setLoadTime(requestConfig.loadStartedAt);
        slotLoader.loadAsync(this);
        loadFinished = true;
        slotLoader.onChainResult(chain);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** The chain has ended without an ad. */
    public void onChainFailed(AdChain chain, String message) {
        if (chain != adChain) {
            return;
        }
        slotLoader.markFailed();
        slotLoader.onChainResult(chain);
        if (listener != null) {
            listener.onAdFailed(message);
        }
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public AdRequestConfig getRequestConfig() {
        return requestConfig;
    }

    public AdChain getAdChain() {
        return adChain;
    }

    /** The statistics and last answer of one source (by its position id) or of the slot. */
    public AdSourceHandler getSourceHandler(String key) {
        synchronized (sourceHandlers) {
            AdSourceHandler handler = sourceHandlers.get(key);
            if (handler == null) {
                handler = new AdSourceHandler();
                sourceHandlers.put(key, handler);
            }
            return handler;
        }
    }

    /*
     * One handler serves one position, so its slot, position, scene, platform and cache keys are all
     * that position's id; the platform type (the common pool's key) is its ad type.
     */
    public String getSlotId() {
        return adPositionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public String getPositionKey() {
        return adPositionId;
    }

    public String getSceneId() {
        return adPositionId;
    }

    public String getPlatform() {
        return adPositionId;
    }

    public String getPlatformKey() {
        return adPositionId;
    }

    public String getCacheKeyPrefix() {
        return adPositionId + ":";
    }

    public String getPlatformType() {
        PositionConfigBean config = ConfigManager.getPositionConfig(adPositionId);
        return "type:" + (config == null ? 0 : config.getAdPositionType());
    }

    /** Ads that filled and were not shown wait in the pools for the next request. */
    public boolean isCacheEnabled() {
        return true;
    }

    public void reportLoader(String message, AdLoader loader) {
        o00oooOo(message + " " + loader.sourceId + "/" + loader.positionId);
    }

    public void onPriceResult(String slotId, PriceCalculator.AdResult result) {
        priceResult = result;
    }

    /** Hands each source's settled price to the handler's report. */
    public static class ResultDispatcher {
        private final XYAdHandler handler;

        public ResultDispatcher(XYAdHandler handler) {
            this.handler = handler;
        }

        public void dispatch(PriceCalculator.AdResult result) {
            if (handler != null) {
                handler.o00oooOo("price " + result.adSource.getSourceType() + " " + result.ecpm);
            }
        }
    }
}
