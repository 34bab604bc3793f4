package com.lorvaria.cleaner.launch.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvaria.cleaner.R;

import unnamed.AdManager;
import unnamed.ProgressAnimRunnable;

/**
 * The launch screen's view: the splash ad's container over a horizontal progress bar. The bar runs
 * from 0 to 100 over slot "20"'s timeout (ProgressAnimRunnable) while the slot's ad loads into the
 * container (AdManager.preloadAds' splash loader).
 */
public class StartupView extends FrameLayout {

    public ProgressBar progressBar;
    public final ViewGroup adContainer;
    /** The splash slot and its timeout (s), fetched once. */
    public Pair<String, Integer> timeoutPair;
    public long timeoutMs;
    public ObjectAnimator progressAnimator;

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_startup, this);
        progressBar = findViewById(R.id.startup_progress);
        adContainer = findViewById(R.id.startup_ad_container);
        post(new ProgressAnimRunnable(this));
        AdManager.INSTANCE.preloadAds((Activity) context, adContainer);
        AdManager.adCache.splashLoader.oooo0();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
