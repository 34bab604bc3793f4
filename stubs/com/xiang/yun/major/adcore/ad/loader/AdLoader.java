/*
 * Stand-in for the maker's ad loader (its SDK is not served): one ad network's request for one
 * position of a slot, a node of the ad core's chain (AdChain). It holds what the chain reads and
 * writes: the links, the priority and ecpm of its config item, its load flags, its listeners and
 * its statistics bean. A subclass asks its network in startLoad() and answers with onAdFilled or
 * onLoadFailed; the end of each load goes to the loader's chain as an AdLoadCompleteTask.
 */
package com.xiang.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import unnamed.AdChain;
import unnamed.AdGlobals;
import unnamed.AdLoadCompleteTask;
import unnamed.AdLoadListener;
import unnamed.AdRequestConfig;
import unnamed.AdResponse;
import unnamed.AdSource;
import unnamed.PriceCalculator;
import unnamed.TaskExecutor;

public abstract class AdLoader {

    /** The links of the chain and this loader's place in it. */
    public AdLoader next;
    public AdLoader prev;
    public int chainIndex;
    public AdChain adChain;

    public final PositionConfigBean.PositionConfigItem configItem;
    public final int priority;
    /** The source's name in the position config. */
    public final String sourceId;
    /** The network's id of the position. */
    public final String positionId;
    /** The ad core's id of the position (the slot). */
    public final String adPositionId;
    public String sessionId;
    public final Context context;
    public final AdRequestConfig requestConfig;

    /** The handler whose chain made this loader, and the one that shows its ad. */
    public XYAdHandler adHandler;
    public XYAdHandler adWorker;
    public AdLoadListener loadListener;

    /** The load has ended: filled (hasLoaded) or failed (hasError). */
    public boolean loadFinished;
    public boolean hasLoaded;
    public boolean hasError;
    /** The chain has moved past the failure. */
    public boolean errorHandled;
    /** The chain has taken the load's end into account. */
    public boolean ready;
    /** The end has been handed to the chain (AdLoadCompleteTask). */
    public boolean finished;
    public boolean completed;
    /** The ad has been shown. */
    public boolean consumed;
    public boolean fromCache;
    /** A fill that its chain did not hand on: it waits in a pool as a backup. */
    public boolean backup;
    public View adView;
    public PriceCalculator.AdResult priceResult;

    private final AdSource source;
    private final AdResponse statisticsAdBean = new AdResponse();
    private long requestedAt;

    protected AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                       AdRequestConfig requestConfig, String adPositionId) {
        this.context = context;
        this.source = source;
        this.configItem = item;
        this.requestConfig = requestConfig;
        this.adPositionId = adPositionId;
        this.priority = item.getPriorityS();
        this.sourceId = item.getSourceType();
        this.positionId = item.getPositionId();
        statisticsAdBean.positionId = positionId;
        statisticsAdBean.sourceType = source.getSourceType();
        statisticsAdBean.placement = adPositionId;
        statisticsAdBean.platformTag = source.getSourceType();
        statisticsAdBean.platformKey = source.getSourceName();
        statisticsAdBean.sourceKey = positionId;
    }

    public void setAdChain(AdChain adChain) {
        this.adChain = adChain;
    }

    public AdSource getSource() {
        return source;
    }

    /** The price of the ad: the ecpm of its config item. */
    public double getEcpm() {
        return configItem.getEcpm();
    }

    /** The settled bidding price; the extra fields (may be null) go to the network. */
    public void setPriceResult(PriceCalculator.AdResult result, String extra) {
        priceResult = result;
    }

    public AdResponse getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public void markFromCache() {
        fromCache = true;
    }

    public boolean isFailed() {
        return hasError;
    }

    /** Starts the network's request; a network whose SDK doesn't start fails at once. */
    public void load() {
        requestedAt = SystemClock.uptimeMillis();
        statisticsAdBean.setSessionId(sessionId);
        statisticsAdBean.setRequestTime(System.currentTimeMillis());
        statisticsAdBean.setRequestCount(statisticsAdBean.getRequestCount() + 1);
        if (!source.isReady()) {
            source.init(AdGlobals.getAppContext(), context);
        }
        if (!source.isReady()) {
            onLoadFailed(source.getSourceType() + " is not ready");
            return;
        }
        startLoad();
    }

    public abstract void startLoad();

    public abstract void showAd(Activity activity);

    protected void onAdFilled(View view) {
        adView = view;
        loadFinished = true;
        hasLoaded = true;
        statisticsAdBean.setResponseTime(System.currentTimeMillis());
        statisticsAdBean.setLoadCost(SystemClock.uptimeMillis() - requestedAt);
        statisticsAdBean.setFillTime(System.currentTimeMillis());
        statisticsAdBean.setFillCount(statisticsAdBean.getFillCount() + 1);
        statisticsAdBean.priceValue = getEcpm();
        statisticsAdBean.creativeId = positionId + "-" + statisticsAdBean.getFillCount();
        if (loadListener != null) {
            loadListener.onAdLoaded(statisticsAdBean, this);
        }
        end();
    }

    protected void onLoadFailed(String message) {
        loadFinished = true;
        hasError = true;
        statisticsAdBean.setResponseTime(System.currentTimeMillis());
        end();
    }

    private void end() {
        if (adChain != null) {
            TaskExecutor.post(new AdLoadCompleteTask(adChain, this));
        }
    }

    protected void onAdShowed() {
        if (adWorker != null && adWorker.listener != null) {
            adWorker.listener.onAdShowed();
        }
    }

    protected void onAdShowFailed() {
        if (adWorker != null && adWorker.listener != null) {
            adWorker.listener.onAdShowFailed();
        }
    }

    protected void onAdClicked() {
        if (adWorker != null && adWorker.listener != null) {
            adWorker.listener.onAdClicked();
        }
    }

    /** Takes the ad off the screen; it can't be shown any more. */
    public void destroy() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        consumed = true;
    }

    /** Hands a fill on to its target, until the chain drops the loader (target null). */
    public static class ListenerProxy implements AdLoadListener {
        public AdLoadListener target;

        public ListenerProxy(AdLoadListener target) {
            this.target = target;
        }

        @Override
        public void onAdLoaded(AdResponse ad, AdLoader adLoader) {
            if (target != null) {
                target.onAdLoaded(ad, adLoader);
            }
        }
    }
}
