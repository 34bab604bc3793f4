package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity.BoostCallback;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity.BoostAnimationCallback;
import com.lorvaria.cleaner.utils.ProcessAppUtil;
import com.lorvaria.cleaner.view.BoostScanView;
import com.lorvaria.cleaner.view.BoostingView;
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout;

import java.util.Arrays;

import kotlin.Pair;

public final class BoostStartRunnable implements Runnable {
    public final NewQuickenActivity activity;

    public BoostStartRunnable(NewQuickenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NewQuickenActivity newQuickenActivity = this.activity;
        StatTracker.trackEvent("新埋点——自动加速");
        StatTracker.trackEvent("自动加速");
        EventReporter.getInstance().report("扫描页_立即加速");
        if (!newQuickenActivity.boostStarted) {
            newQuickenActivity.boostStarted = true;
            ((SecurityLottieAnimationView) newQuickenActivity._$_findCachedViewById(R.id.lottie_view_scan)).cancelAnimation();
            ((BoostScanView) newQuickenActivity._$_findCachedViewById(R.id.boost_scan)).setVisibility(View.GONE);
            ((BoostingView) newQuickenActivity._$_findCachedViewById(R.id.boosting_view)).startBoosting(new BoostAnimationCallback(newQuickenActivity));
            int[] bootDarkColor = ((GradientDrawableConstraintLayout) newQuickenActivity._$_findCachedViewById(R.id.cl_root)).getBootDarkColor();
            int[] bootLightColor = ((GradientDrawableConstraintLayout) newQuickenActivity._$_findCachedViewById(R.id.cl_root)).getBootLightColor();
            GradientDrawableConstraintLayout gradientDrawableConstraintLayout = (GradientDrawableConstraintLayout) newQuickenActivity._$_findCachedViewById(R.id.cl_root);
            ObjectAnimator startColor = ObjectAnimator.ofArgb(gradientDrawableConstraintLayout, "startColor", Arrays.copyOf(bootDarkColor, bootDarkColor.length));
            ObjectAnimator endColor = ObjectAnimator.ofArgb(gradientDrawableConstraintLayout, "endColor", Arrays.copyOf(bootLightColor, bootLightColor.length));
            // plays both color animators together for 3 seconds
            if (0x4000000l > MiscHelpers.playTogether(MiscHelpers.setArgbEvaluators(startColor, endColor), startColor, endColor, 3000L)) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (0x4000000l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            ((FrameLayout) newQuickenActivity._$_findCachedViewById(R.id.fl_ad_container)).setVisibility(View.VISIBLE);
            ((ImageView) newQuickenActivity._$_findCachedViewById(R.id.iv_back)).setVisibility(View.INVISIBLE);
            ((TextView) newQuickenActivity._$_findCachedViewById(R.id.tv_phone_speed)).setVisibility(View.INVISIBLE);
            ((SecurityLottieAnimationView) ((BoostScanView) newQuickenActivity._$_findCachedViewById(R.id.boost_scan)).findChildView(R.id.lottie_view_scan)).cancelAnimation();
            if (!ActivityChecks.isInvalid(newQuickenActivity)) {
                Pair<Long, Long> memoryInfo = MemoryInfoProvider.getMemoryInfo();
                long totalMemory = memoryInfo.component1().longValue();
                long availableMemory = memoryInfo.component2().longValue();
                ProcessAppUtil.cleanBackgroundApps(newQuickenActivity, new BoostCallback(newQuickenActivity, totalMemory, availableMemory));
                if (0x4000000l > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
        EventStats.track("app_activity", "activity_name", "加速流程", "activity_state", "点击立即加速");
        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
