package unnamed;

import android.app.Activity;

/** The banner slot's listener (AdManager.preloadAds): its loaded ad shows. */
public class BannerAdListener implements AdEventListener {
    private final Activity activity;
    private final AdCache adCache;

    public BannerAdListener(Activity activity, AdCache adCache) {
        this.activity = activity;
        this.adCache = adCache;
    }

    @Override
    public void onAdLoaded() {
        // The cached banner loader is given this listener's activity once the ad has loaded.
        adCache.bannerLoader.oOo0oooO(activity);
    }
}
