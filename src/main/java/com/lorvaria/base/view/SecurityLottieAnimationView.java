/*
 * Extends Lottie's view so that cancel, set-composition, pause, play and listener registration
 * catch any Exception and drop it instead of passing it to the caller. On API 26 and up, play and
 * listener registration go straight to Lottie. Below 26, playAnimation does nothing, listeners are
 * handed to a task posted to the main thread 3500 ms later, and detaching from the window cancels
 * the animation.
 */
package com.lorvaria.base.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.AddAnimatorListenerTask;
import com.airbnb.lottie.LottieComposition;
import unnamed.BoostHelper;

/**
 * 描述:吞掉动画异常的 LottieAnimationView
 */
public class SecurityLottieAnimationView extends LottieAnimationView {
    public SecurityLottieAnimationView(Context context) {
        super(context);
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void cancelAnimation() {
        try {
            // An exception from Lottie is caught and discarded, so the caller always returns
            // normally.
            super.cancelAnimation();
        }catch (Exception e){
            e.getMessage();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setComposition(@NonNull LottieComposition composition) {
        try {
            super.setComposition(composition);
        }catch (Exception e){
            e.getMessage();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The superclass detach runs first on every API level; only the cancel below depends on
        // the version.
        super.onDetachedFromWindow();
        // Below API 26, detaching also calls cancelAnimation through this override, so any exception it
        // throws is still swallowed.
        if (Build.VERSION.SDK_INT < 26) {
            cancelAnimation();
            return;
        }
    }

    @MainThread
    @Override
    public void playAnimation() {
        // Below API 26 this method does nothing, so the animation never starts through it.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                super.playAnimation();
            }catch (Exception e){
                e.getMessage();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

    }

    @Override
    public void pauseAnimation() {
        try {
            super.pauseAnimation();
        }catch (Exception e){
            e.getMessage();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void addAnimatorListener(final Animator.AnimatorListener listener) {
        try {
            // On API 26 and up the listener is registered at once and the method returns.
            // Otherwise the listener is passed to a task posted to the main thread after 3500 ms.
            if (Build.VERSION.SDK_INT >= 26){
                super.addAnimatorListener(listener);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }else {
                // 低版本延迟添加监听
                BoostHelper.postDelayedOnMain(new AddAnimatorListenerTask(this, listener), 3500);
            }

        }catch (Exception e){
            e.getMessage();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /** Adds the listener to Lottie at once, without this view's delay below API 26. */
    public void addAnimatorListenerNow(Animator.AnimatorListener listener) {
        // This calls the superclass directly, skipping this class's version delay and its
        // try/catch, so any exception from Lottie reaches the caller.
        super.addAnimatorListener(listener);
    }
}
