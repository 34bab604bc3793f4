package com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorvaria.cleaner.R;

/** The power-saving screen's scan result: its animation over the count of apps found. */
public class NewPowerSavingScanFinishView extends FrameLayout {

    public NewPowerSavingScanFinishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the finish layout's views straight under this FrameLayout, and nothing else is
        // added, so the layout alone sets the look.
        LayoutInflater.from(context).inflate(R.layout.view_new_power_save_finish, this);
    }
}
