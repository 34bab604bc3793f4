package unnamed;

import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.NewPowerSavingActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view.NewPowerSavingLottieView;

import kotlin.Unit;

/**
 * The end of the power-saving screen's optimize animation: the screen shows its result and closes.
 * The end that Lottie tells after a cancel (the screen closing) is passed over.
 */
public final class OptimizeLottieListener extends OnAnimEndListener {
    public final NewPowerSavingLottieView optimizeView;

    /** lottieView is the animation heard; the screen is that of optimizeView. */
    public OptimizeLottieListener(SecurityLottieAnimationView lottieView, NewPowerSavingLottieView optimizeView) {
        // The lambda captures the optimizeView parameter, so it doesn't depend on the field that
        // is set below.
        super(() -> {
            ((NewPowerSavingActivity) optimizeView.getContext()).showResultAndFinish();
            return Unit.INSTANCE;
        });
        this.optimizeView = optimizeView;
    }
}
