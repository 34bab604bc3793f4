package com.lorvaria.cleaner.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The ConstraintLayout that the app's screens use as their root, on a top-to-bottom gradient. Each
 * get...Color() pair runs from the gradient's colour now to a state's colour, for ObjectAnimator
 * on startColor (dark, top) and endColor (light, bottom): blue for a scan, green for a clean, purple
 * for a boost.
 */
public class GradientDrawableConstraintLayout extends ConstraintLayout {
    private static final int BLUE_DARK = 0xFF1B4FD1;
    private static final int BLUE_LIGHT = 0xFF4F8DF7;
    private static final int GREEN_DARK = 0xFF0E8A5B;
    private static final int GREEN_LIGHT = 0xFF44C98F;
    private static final int PURPLE_DARK = 0xFF4B23A8;
    private static final int PURPLE_LIGHT = 0xFF8A63EC;

    private final GradientDrawable gradient;
    private int startColor = BLUE_DARK;
    private int endColor = BLUE_LIGHT;

    public GradientDrawableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts on the blue scan colours, with the dark one at the top.
        gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
        setBackground(gradient);
    }

    public void setStartColor(int color) {
        startColor = color;
        // GradientDrawable takes the whole array, so both colours are passed on each change.
        gradient.setColors(new int[]{startColor, endColor});
    }

    public void setEndColor(int color) {
        endColor = color;
        gradient.setColors(new int[]{startColor, endColor});
    }

    public int[] getDarkColor() {
        // The first value is the colour shown now, so an animation starts without a jump. Animate
        // with an ArgbEvaluator, since plain int steps pass through unrelated colours.
        return new int[]{startColor, BLUE_DARK};
    }

    public int[] getLightColor() {
        return new int[]{endColor, BLUE_LIGHT};
    }

    public int[] getJunkCleanDarkColor() {
        return new int[]{startColor, GREEN_DARK};
    }

    public int[] getJunkCleanLightColor() {
        return new int[]{endColor, GREEN_LIGHT};
    }

    public int[] getBootDarkColor() {
        return new int[]{startColor, PURPLE_DARK};
    }

    public int[] getBootLightColor() {
        return new int[]{endColor, PURPLE_LIGHT};
    }
}
