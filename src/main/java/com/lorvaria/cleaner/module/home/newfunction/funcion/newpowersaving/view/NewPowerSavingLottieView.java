package com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorvaria.cleaner.R;

/** The power-saving screen's optimize step: its animations over the lists of apps being optimized. */
public class NewPowerSavingLottieView extends FrameLayout {

    public NewPowerSavingLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the optimize layout with this view as its parent, so the layout's top views
        // become this FrameLayout's children.
        LayoutInflater.from(context).inflate(R.layout.view_new_power_save_optimize, this);
    }
}
