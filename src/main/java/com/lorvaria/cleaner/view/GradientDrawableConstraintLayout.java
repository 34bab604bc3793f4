package com.lorvaria.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The ConstraintLayout that the app's screens use as their root. */
public class GradientDrawableConstraintLayout extends ConstraintLayout {

    public GradientDrawableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
