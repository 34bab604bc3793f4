/*
 * Stand-in for the maker's UI library's title bar (com.blizzard.tool.ui, not served): a row with a
 * back button, whose click (BackClickListener) ends the screen, and the screen's title.
 */
package com.blizzard.tool.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BackClickListener;

public class CommonTitleBar extends LinearLayout {
    public final TextView backButton;
    private final TextView titleText;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        backButton = new TextView(context);
        backButton.setText("返回");
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setOnClickListener(new BackClickListener(this, context));
        titleText = new TextView(context);
        titleText.setTextSize(18);
        addView(backButton);
        addView(titleText);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }
}
