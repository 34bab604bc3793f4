package com.lorvaria.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Turns while a scan runs. */
public class CleanerScaningView extends ProgressBar {

    public CleanerScaningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indeterminate, so it shows motion without a progress value to set.
        setIndeterminate(true);
    }
}
