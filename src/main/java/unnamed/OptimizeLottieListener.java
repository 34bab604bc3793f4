package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.NewPowerSavingActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view.NewPowerSavingLottieView;

/**
 * The end of the power-saving screen's optimize animation: the screen shows its result and closes.
 * The end that Lottie tells after a cancel (the screen closing) is passed over.
 */
public final class OptimizeLottieListener extends AnimatorListenerAdapter {
    public final NewPowerSavingLottieView optimizeView;
    private boolean cancelled;

    /** lottieView is the animation heard; the screen is that of optimizeView. */
    public OptimizeLottieListener(SecurityLottieAnimationView lottieView, NewPowerSavingLottieView optimizeView) {
        this.optimizeView = optimizeView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            ((NewPowerSavingActivity) optimizeView.getContext()).showResultAndFinish();
        }
        cancelled = false;
    }
}
