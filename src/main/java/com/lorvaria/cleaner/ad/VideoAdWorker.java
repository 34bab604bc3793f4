/*
 * Wraps an ad handler for video ads with its own event listener, which records a load status,
 * forwards events to an optional delegate and can defer showing. The constructor installs that
 * listener with no delegate. A call to oOo0oooO passes to the superclass only when the status is
 * LOADED. Otherwise it sets showWhenLoaded and, unless a load is already in progress, marks
 * LOADING and calls oooo0. When onAdLoaded arrives it sets LOADED and calls oOo0oooO again, and
 * that call now reaches the superclass. A failed show sets LOADFAIL and a finished reward sets
 * CLOSE, and both let the next show request start a new load.
 */
package com.lorvaria.cleaner.ad;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.lorvaria.cleaner.view.AdTipView;

import unnamed.AdEventListener;
import com.xiang.yun.major.adcore.core.XYAdHandler;
import unnamed.DebugChecker;
import com.lorvaria.base.utils.LogUtils;

/**
 * 视频广告
 */
public class VideoAdWorker extends XYAdHandler {

    public Activity activity;
    public VideoAdListener adListener;

    public VideoAdWorker(Activity activity, String adId) {
        super(activity, adId);
        this.activity = activity;
        // This installs adListener during construction, so oOo0oooO can read it right away.
        oOoo0O00(null);
    }

    @Override
    public void oOo0oooO(Activity activity) {

        // The status starts null, so the first call takes the else branch and starts a load.
        if (VideoAdListener.getStatus(adListener) == STATUS_VIDEO_AD.LOADED) {
            super.oOo0oooO(activity);
        } else {
            // 未加载完成时,加载完成后再展示
            adListener.showWhenLoaded = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // This keeps a second request from reloading while a load is in progress. For example,
            // a first call with status null sets LOADING and calls oooo0, and a second call before
            // loading finishes only sets the flag again.
            if (VideoAdListener.getStatus(adListener) != STATUS_VIDEO_AD.LOADING) {
                adListener.status = STATUS_VIDEO_AD.LOADING;
                oooo0();
            }

        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void oOoo0O00(AdEventListener delegate) {
        // Each call builds a new listener, so status goes back to null and showWhenLoaded goes
        // back to false, replacing any earlier listener.
        adListener = new VideoAdListener(this);
        adListener.delegate = delegate;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // The superclass receives the wrapping listener, not the delegate, so status tracking
        // always sees events first.
        super.oOoo0O00(adListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public enum STATUS_VIDEO_AD {
        LOADING,
        LOADED,
        LOADFAIL,
        CLOSE
    }

    public static class VideoAdListener implements AdEventListener {
        /**
         * oOo0oooO sets this when a show is asked for before loading finishes, and onAdLoaded
         * reads it.
         */
        public boolean showWhenLoaded;
        public VideoAdWorker owner;
        /**
         * This holds null until the first load request or event assigns a value.
         */
        public STATUS_VIDEO_AD status;
        public AdTipView tipView;
        public AdEventListener delegate;

        public VideoAdListener(VideoAdWorker owner) {
            this.owner = owner;
        }

        @Override
        public void onAdLoaded() {
            // The status is set before the activity check, so LOADED is recorded even when the
            // method returns early.
            status = STATUS_VIDEO_AD.LOADED;
            Activity activity = owner.activity;
            if (activity == null) {
                return;
            }
            if (!TextUtils.isEmpty(null)) {
                tipView = new AdTipView(activity);
                tipView.setup(owner.oooO00Oo(), null, null);
            }
            if (null != delegate) {
                delegate.onAdLoaded();
            }
            // This must come after status is set to LOADED. Otherwise oOo0oooO would take its else
            // branch again instead of showing.
            if (showWhenLoaded) {
                owner.oOo0oooO(activity);
            }
            // The owner and its loader are checked for null before the loader's source and
            // position ids are logged.
            if (DebugChecker.isDebug() && owner != null && owner.getAdLoader() != null) {
                LogUtils.logi("appStartLog",
                        "广告源:" + owner.getAdLoader().getSource().getSourceType()
                                + ",商业化广告位id:"
                                + owner.getAdLoader().adPositionId
                                + ",第三方广告位id:"
                                + owner.getAdLoader().positionId);
            }
        }

        @Override
        public void onAdFailed(String message) {
            // The delegate hears about the failure first, then the message is logged under the
            // same tag as the load log.
            if (null != delegate) {
                delegate.onAdFailed(message);
            }
            LogUtils.logi("appStartLog", message);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public void onAdShowed() {
            if (null != delegate) {
                delegate.onAdShowed();
            }
            if (tipView != null) {
                tipView.show(owner.oooO00Oo());
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdClicked() {
            if (null != delegate) {
                delegate.onAdClicked();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdClosed() {
            if (null != delegate) {
                delegate.onAdClosed();
            }
            if (tipView != null) {
                tipView.dismiss();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdShowFailed() {
            if (null != delegate) {
                delegate.onAdShowFailed();
            }
            // LOADFAIL is not LOADING, so the next oOo0oooO call requests a new load.
            status = STATUS_VIDEO_AD.LOADFAIL;
        }

        @Override
        public void onRewardFinish() {
            if (null != delegate) {
                delegate.onRewardFinish();
            }
            // CLOSE marks the ad as used up; a later oOo0oooO call loads it again because the
            // status is no longer LOADED.
            status = STATUS_VIDEO_AD.CLOSE;
        }

        @Override
        public void onVideoFinish() {
            if (null != delegate) {
                delegate.onVideoFinish();
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void onSkippedVideo() {
            if (null != delegate) {
                delegate.onSkippedVideo();
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        /**
         * This reads the field directly, so a null adListener throws NullPointerException.
         */
        public static STATUS_VIDEO_AD getStatus(VideoAdListener adListener) {
            STATUS_VIDEO_AD status = adListener.status;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return status;
        }

        @Override
        public void onStimulateSuccess() {
            if (null != delegate) {
                delegate.onStimulateSuccess();
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }
}
