package com.lorvaria.base.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.AddAnimatorListenerTask;
import unnamed.LottieComposition;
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

    /**
     * Any exception thrown by the superclass is caught and dropped, so callers never see it. The
     * result of e.getMessage() is discarded.
     */
    @Override
    public void o0O0OoO0() {
        try {
            super.o0O0OoO0();
        }catch (Exception e){
            e.getMessage();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setComposition(@NonNull LottieComposition composition) {
        // A composition that fails to apply is ignored instead of crashing the view. The exception
        // is discarded.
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
        super.onDetachedFromWindow();
        // Below API 26, detaching also calls o0O0OoO0 through this override, so any exception it
        // throws is still swallowed.
        if (Build.VERSION.SDK_INT < 26) {
            o0O0OoO0();
            return;
        }
    }

    @MainThread
    @Override
    public void oOOOo00o() {
        // Only API 26 and above delegate to the superclass. On older versions this call does
        // nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                super.oOOOo00o();
            }catch (Exception e){
                e.getMessage();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

    }

    @Override
    public void ooO0oO0O() {
        try {
            super.ooO0oO0O();
        }catch (Exception e){
            e.getMessage();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void oo0oo00(final Animator.AnimatorListener listener) {
        try {
            // On API 26 and above the listener is added at once. Below that it is added by a task
            // run 3500 ms later, so events fired in that window never reach it. Scheduling errors
            // are swallowed.
            if (Build.VERSION.SDK_INT >= 26){
                super.oo0oo00(listener);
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

}
