package com.image.scanner.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.image.scanner.R;

import unnamed.DismissClickListener;

/** Tells the user that a measurement failed; its button closes it. */
public class MeasureErrorDialog extends AppCompatDialog {
    public MeasureErrorDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_measure_error);
        findViewById(R.id.measure_error_close).setOnClickListener(new DismissClickListener(this));
    }
}
