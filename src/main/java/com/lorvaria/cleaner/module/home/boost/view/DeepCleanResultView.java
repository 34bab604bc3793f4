package com.lorvaria.cleaner.module.home.boost.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import unnamed.Callback;
import unnamed.DeepCleanClickListener;

/** The deep clean's result: the total size found, a line on the scan, and the button that cleans. */
public class DeepCleanResultView extends LinearLayout {

    /** What the clean button does. */
    public Callback clickCallback;

    private final TextView totalText;
    private final TextView statusText;
    private final Button cleanButton;

    public DeepCleanResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the ids below are found among its own children.
        LayoutInflater.from(context).inflate(R.layout.view_deep_clean_result, this);
        totalText = findViewById(R.id.deep_clean_total);
        statusText = findViewById(R.id.deep_clean_status);
        cleanButton = findViewById(R.id.deep_clean_button);
        // One listener, made once, serves every click.
        cleanButton.setOnClickListener(new DeepCleanClickListener(this));
    }

    /** Shows the total and the status; the button cleans only while there is something to clean. */
    public void showResult(String total, String status, boolean canClean) {
        totalText.setText(total);
        statusText.setText(status);
        cleanButton.setEnabled(canClean);
    }
}
