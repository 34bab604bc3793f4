package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.Map;

/**
 * A chain's loader of a network that hands over its own ad (Kuaishou's interstitial and native
 * ads). Its adCallback tells the creator's callback of each event, and the chain of the load, the
 * show and the click; a failure goes to the chain with reportFailure.
 */
public abstract class BaseAdRender extends AdLoader {

    /**
     * Wraps the creator's callback, which may be null; each event reaches it only when it isn't.
     */
    public final AdCallback adCallback;
    /** The video's sound: 0 as the network sets it, 1 off, else on. */
    public int soundMode;
    /** What the network tells of its ad (e.g. its request's ids). */
    public Map<String, Object> mediaExtra;

    protected BaseAdRender(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                           AdCallback callback, AdRequestConfig requestConfig, String slotId) {
        super(context, adSource, item, requestConfig, slotId);
        adCallback = new AdCallback() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onAdLoaded() {
                // The chain hears of the fill first, with no extra data, and then the creator's
                // callback.
                onAdFilled(null);
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdShowed() {
                // The chain is told of the show before the creator's callback.
                BaseAdRender.this.onAdShowed();
                if (callback != null) {
                    callback.onAdShowed();
                }
            }

            @Override
            public void onAdClicked() {
                // The click likewise reaches the chain first.
                BaseAdRender.this.onAdClicked();
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                // Close, complete and skip go only to the creator's callback, never to the chain.
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (callback != null) {
                    callback.onSkippedVideo();
                }
            }
        };
    }

    /** The network's request for this loader's position. */
    public KsScene.Builder createRequestBuilder() {
        return new KsScene.Builder(positionId);
    }

    /** Forgets the last ad before a new answer is told. */
    public void resetState() {
        // Both are cleared together, so an old ad's extras never sit beside a new answer.
        hasLoaded = false;
        mediaExtra = null;
    }

    public void reportFailure(String message) {
        // Failures go to the chain only; the creator's callback hears nothing of them.
        onLoadFailed(message);
    }

    public void setMediaExtra(Map<String, Object> mediaExtra) {
        this.mediaExtra = mediaExtra;
    }

    /** Runs the network's request off the calling thread. */
    public void executeTask(Runnable task) {
        // Callers must not expect the task to have run when this returns.
        TaskExecutor.execute(task);
    }

    /** The network's data of the loaded ad. */
    public abstract Object getAdInfo() throws Throwable;

    public abstract AdSourceType getAdSourceType();

    public abstract boolean isReady();
}
