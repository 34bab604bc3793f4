/*
 * Inflates this view's layout, reads a label and a text colour from XML attributes and puts them
 * on the inner TextView, then loads a ripple Lottie animation that loops endlessly. All three
 * constructors chain down to the three-argument one, which does the whole setup.
 */
package com.lorvaria.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvaria.base.R;

import unnamed.LottieLoader;

/**
 * 描述:带波纹动画的按钮
 */
public class RippleButtonView extends LinearLayout {

    public String text;
    public View rootView;
    public SecurityLottieAnimationView rippleAnimationView;
    public int textColor;
    public TextView tvBtn;

    public TextView getTvBtn() {
        TextView tvBtn = this.tvBtn;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tvBtn;
    }

    public RippleButtonView(@NonNull Context context) {
        this(context, null);
    }

    public RippleButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as root attaches the inflated children to this view, and inflate then
        // returns this view itself, so rootView is the button.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_ripple_buttom_view, this);

        float density = context.getResources().getDisplayMetrics().density;

        // Both attributes must be read before recycle, because the TypedArray cannot be used after
        // it is recycled.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RippleButtonView);
        // White is used when the attribute is absent.
        textColor = a.getColor(R.styleable.RippleButtonView_rbv_text_color, Color.WHITE);
        // This is null when the attribute is absent, and TextView shows null text as empty.
        text = a.getString(R.styleable.RippleButtonView_rbv_text);
        a.recycle();

        // These lookups only succeed after the inflate above has attached the layout.
        rippleAnimationView = rootView.findViewById(R.id.lav_ripple);
        tvBtn = rootView.findViewById(R.id.tv_btn);

        tvBtn.setText(text);
        tvBtn.setTextColor(textColor);
        // The ripple animation is loaded, started and set to loop here.
        LottieLoader.load(rippleAnimationView, "common_ripple_btn.json");
        // With an infinite repeat count and RESTART mode, each cycle replays from the first frame
        // rather than reversing.
        rippleAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        rippleAnimationView.setRepeatMode(ValueAnimator.RESTART);

    }
}
