package com.lorvaria.cleaner.module.home.newfunction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A list whose rows slide in one after another. */
public class ListAnimationView extends LinearLayout {

    public ListAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fades and slides each row in, 150 ms after the one above it. */
    public void startItemAnim() {
        // Each row's delay grows with its index. Row 3 starts 450 ms in, and with the 300 ms run
        // it ends at 750 ms.
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setAlpha(0f);
            // Starts one row height plus 20 px below its place. A row not yet laid out has height
            // 0 and starts only 20 px low.
            item.setTranslationY(item.getHeight() + 20f);
            item.animate().alpha(1f).translationY(0f).setStartDelay(150L * i).setDuration(300L);
        }
    }

    /** Stops the rows' animations where they are. */
    public void stopItemAnim() {
        for (int i = 0; i < getChildCount(); i++) {
            // Cancelling leaves alpha and offset where they are, so rows can stay partly faded.
            getChildAt(i).animate().cancel();
        }
    }
}
