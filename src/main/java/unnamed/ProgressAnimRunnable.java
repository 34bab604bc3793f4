/*
 * Starts the startup progress animation on a StartupView. It loads the ad timeout pair once and
 * converts it to milliseconds. It then logs and tracks the configured timeout and animates the
 * progress bar from 0 to 100 over that duration. timeoutPair, timeoutMs and progressAnimator are
 * fields of the view itself, so they are state shared with StartupView and ProgressAnimListener.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.animation.DecelerateInterpolator;

import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.launch.view.StartupView;

public final class ProgressAnimRunnable implements Runnable {
    public final StartupView startupView;

    public ProgressAnimRunnable(StartupView startupView) {
        this.startupView = startupView;
    }

    @Override
    public final void run() {
        // Returns before any config fetch or logging when the view has no progress bar yet.
        if (startupView.progressBar == null) {
            return;
        }
        // Fetched only when not yet set; later runs reuse the stored pair.
        if (startupView.timeoutPair == null) {
            startupView.timeoutPair = EventReporter.getInstance().fetchTimeoutPair();
        }

        // second is scaled by 1000, so 5 becomes 5000 ms, which is also the animation duration.
        startupView.timeoutMs = startupView.timeoutPair.second * 1000;

        LogUtils.logi("appStartLog", MiscHelpers.appendLongBuild(MiscHelpers.newBuilderWith(" 20广告 开始加载, 配置超时时长 "), startupView.timeoutMs, "ms"));
        AnalyticsLogger.trackEvent(MiscHelpers.appendLongBuild(MiscHelpers.newBuilderWith(" 20广告 开始加载, 配置超时时长 "), startupView.timeoutMs, "ms"));
        // The property name "progress" makes the animator drive the progress bar's setProgress
        // with values from 0 to 100.
        startupView.progressAnimator = ObjectAnimator.ofInt(startupView.progressBar, "progress", 0, 100);
        startupView.progressAnimator.setDuration(startupView.timeoutMs);
        startupView.progressAnimator.setInterpolator(new DecelerateInterpolator());
        // Attached before start so ProgressAnimListener receives every lifecycle callback of the
        // animator.
        startupView.progressAnimator.addListener(new ProgressAnimListener(startupView));

        BoostHelper.disableAnimations();

        startupView.progressAnimator.start();

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
