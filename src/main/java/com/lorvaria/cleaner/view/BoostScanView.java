package com.lorvaria.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** The boost screen's scan: its animation (lottie_view_scan) and what the scan found. */
public class BoostScanView extends LinearLayout {

    public BoostScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View findChildView(int id) {
        // Searches only this view and its children, not the whole screen.
        return findViewById(id);
    }
}
