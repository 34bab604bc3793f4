package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorvaria.cleaner.launch.LaunchAdActivity;

/**
 * The splash slot's listener: the loaded ad shows in its container; once it has shown, closed or
 * failed, the launch screen moves on.
 */
public class SplashAdListener implements AdEventListener {
    private final Activity activity;
    private final AdCache adCache;

    /** The container is the one of the splash loader's request config, where the ad shows. */
    public SplashAdListener(Activity activity, AdCache adCache, ViewGroup container) {
        this.activity = activity;
        this.adCache = adCache;
    }

    @Override
    public void onAdLoaded() {
        // Loading alone doesn't move the launch screen on; only the later shown, closed or failed
        // events call jumpNext.
        adCache.splashLoader.oOo0oooO(activity);
    }

    @Override
    public void onAdShowed() {
        // Shown and then closed both call jumpNext, so one ad can move the launch screen on twice.
        LaunchAdActivity.jumpNext(activity);
    }

    @Override
    public void onAdClosed() {
        LaunchAdActivity.jumpNext(activity);
    }

    @Override
    public void onAdFailed(String message) {
        LaunchAdActivity.jumpNext(activity);
    }

    @Override
    public void onAdShowFailed() {
        LaunchAdActivity.jumpNext(activity);
    }
}
