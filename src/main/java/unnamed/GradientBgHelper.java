package unnamed;

import android.animation.ObjectAnimator;

import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout;

/** Moves a GradientDrawableConstraintLayout's gradient through colours. */
public final class GradientBgHelper {

    /**
     * Uses a one-second duration.
     */
    public static void animateBackground(int[] darkColors, int[] lightColors, GradientDrawableConstraintLayout layout) {
        animateBackground(darkColors, lightColors, layout, 1000L);
    }

    /** The top colour runs through darkColors and the bottom one through lightColors, together. */
    public static void animateBackground(int[] darkColors, int[] lightColors, GradientDrawableConstraintLayout layout, long duration) {
        // ObjectAnimator finds the layout's setters by these names, so the layout needs
        // setStartColor(int) and setEndColor(int); renaming them stops the animation.
        ObjectAnimator startColor = ObjectAnimator.ofArgb(layout, "startColor", darkColors);
        ObjectAnimator endColor = ObjectAnimator.ofArgb(layout, "endColor", lightColors);
        MiscHelpers.playTogether(MiscHelpers.setArgbEvaluators(startColor, endColor), startColor, endColor, duration);
    }

    /** A function screen's scan has finished: no scan is in progress any more. */
    public static void onScanFinished() {
        ScanFlags.inProgress = false;
    }
}
