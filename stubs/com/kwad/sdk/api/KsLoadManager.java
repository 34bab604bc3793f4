/*
 * Stand-in for the Kuaishou ad SDK's load manager (see KsAdSDK): interstitial and native ad
 * requests, answered on the main thread as the system property lorvaria.ad.KUAISHOU sets.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    public static final String PROPERTY = "lorvaria.ad.KUAISHOU";
    public static final int ERROR_NO_AD = 40003;

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> adList);
    }

    /** The number of ads the network answers with, or -1 for an error. */
    private static int answer() {
        String answer = System.getProperty(PROPERTY);
        return "fill".equals(answer) ? 1 : "none".equals(answer) ? 0 : -1;
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        int count = answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (count < 0) {
                listener.onError(ERROR_NO_AD, "no ad for " + scene.posId);
                return;
            }
            List<KsInterstitialAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new KsInterstitialAd(scene.posId));
            }
            listener.onRequestResult(count);
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        int count = answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (count < 0) {
                listener.onError(ERROR_NO_AD, "no ad for " + scene.posId);
                return;
            }
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new KsNativeAd(scene.posId));
            }
            listener.onNativeAdLoad(ads);
        });
    }
}
