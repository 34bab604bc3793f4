package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.lorvaria.cleaner.application.base.BaseApplication;
import com.lorvaria.cleaner.launch.LaunchAdActivity;

/**
 * Follows the app going to the background (the system tells that its UI is hidden) and coming back
 * (AppActivityLifecycleCallbacks tells of the next activity started); on the return, while
 * ForegroundAdHelper is enabled, the app shows its launch ad.
 */
public class AppLifecycleHelper implements ComponentCallbacks2 {

    /**
     * Set from outside; volatile so that other threads see the latest helper.
     */
    public static volatile AppLifecycleHelper instance;

    private final BaseApplication application;
    private boolean inBackground;

    public AppLifecycleHelper(BaseApplication application) {
        this.application = application;
    }

    public void register() {
        application.registerComponentCallbacks(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // Only UI_HIDDEN marks the background; other trim levels leave the flag alone.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            inBackground = true;
        }
    }

    void onActivityStarted(Activity activity) {
        // Starts while in the foreground, such as moving between screens, do nothing.
        if (!inBackground) {
            return;
        }
        // Cleared before the ad check, so one return shows at most one launch ad.
        inBackground = false;
        // Coming back to the launch screen itself shows no second launch ad.
        if (ForegroundAdHelper.getInstance().isEnabled() && !(activity instanceof LaunchAdActivity)) {
            application.showLaunchAd(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
