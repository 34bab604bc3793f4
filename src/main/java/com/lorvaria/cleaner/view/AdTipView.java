package com.lorvaria.cleaner.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvaria.base.view.NewAdTipView;

import unnamed.AddTipViewTask;

/** The ad mark of a screen's ad: shown over the screen's content, in its top corner. */
public class AdTipView extends NewAdTipView {
    /**
     * The defaults are kept unless setup passes a value.
     */
    private String tag = "ad_tip";
    private ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);

    public AdTipView(Activity activity) {
        super(activity);
    }

    /** The tag that marks it on its screen and its layout params; null keeps the defaults. */
    public void setup(Activity activity, String tag, ViewGroup.LayoutParams lp) {
        if (tag != null) {
            this.tag = tag;
        }
        if (lp != null) {
            this.lp = lp;
        }
    }

    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Posted to the content view, so the view is added after the current layout pass. tag and
        // lp are read now, so setup must come before show.
        content.post(new AddTipViewTask(this, content, tag, lp));
    }

    public void dismiss() {
        // Does nothing if the view was never added to a parent.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
