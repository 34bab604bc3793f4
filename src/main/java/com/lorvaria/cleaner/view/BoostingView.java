package com.lorvaria.cleaner.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.R;

/** The boost screen's boosting animation; it tells the callback when the animation has played. */
public class BoostingView extends LinearLayout {

    public BoostingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startBoosting(final Runnable callback) {
        // Made visible first, so the animation is seen from its first frame.
        setVisibility(VISIBLE);
        SecurityLottieAnimationView lottie = findViewById(R.id.lottie_view_boosting);
        // Listeners added here are never removed. Every earlier call's callback also runs at each
        // later end.
        lottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.run();
            }
        });
        lottie.playAnimation();
    }
}
