package unnamed;

import android.app.Activity;

/** The feed slot's listener (AdManager.preloadAds): its loaded ad shows. */
public class FeedAdListener implements AdEventListener {
    private final Activity activity;
    private final AdCache adCache;

    public FeedAdListener(Activity activity, AdCache adCache) {
        this.activity = activity;
        this.adCache = adCache;
    }

    @Override
    public void onAdLoaded() {
        // The activity given at construction is passed on; this listener holds it while alive.
        adCache.feedLoader.oOo0oooO(activity);
    }
}
