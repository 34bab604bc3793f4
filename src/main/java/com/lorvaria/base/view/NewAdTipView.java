package com.lorvaria.base.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

/** The mark put over an ad that tells it is one: a small label (AddTipViewTask puts it on top). */
public class NewAdTipView extends TextView {

    public NewAdTipView(Context context) {
        super(context);
        setText(R.string.ad_tip);
        setTextSize(11);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setGravity(Gravity.CENTER);
        setPadding(12, 4, 12, 4);
    }
}
