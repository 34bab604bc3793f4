package com.lorvaria.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;

import com.airbnb.lottie.LottieTask;
import com.lorvaria.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
// Lottie plays only in a shown window, which the native graphics mode gives.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RippleButtonViewTest {

    @Test
    public void showsItsTextInItsColourOverALoopingRipple() {
        // Lottie then parses on the calling thread, so the composition is set before the asserts.
        LottieTask.EXECUTOR = Runnable::run;
        // Frames advance only as the looper's clock moves, so the loop below sets the pace.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attributes are built in code, as a layout would pass them.
        RippleButtonView button = new RippleButtonView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rbv_text, "立即优化")
                .addAttribute(R.attr.rbv_text_color, "#FF1B4FD1")
                .build());
        activity.setContentView(button);
        assertEquals("立即优化", button.getTvBtn().getText().toString());
        // The attribute's ARGB string parses to the same int.
        assertEquals(0xFF1B4FD1, button.getTvBtn().getCurrentTextColor());
        // Robolectric plays an endless animator twice; the count asked for is kept on its shadow.
        Object animator = ReflectionHelpers.getField(ReflectionHelpers.getField(button.rippleAnimationView, "lottieDrawable"), "animator");
        assertEquals(ValueAnimator.INFINITE, ((ShadowValueAnimator) Shadow.extract(animator)).getActualRepeatCount());
        // The ripple (1 s) plays again after its end.
        for (int t = 0; t < 1500; t += 50) {
            // One frame per step; a single idleFor would jump to the end in one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Still animating 0.5 s past the 1 s end, so the repeat took effect.
        assertTrue(button.rippleAnimationView.isAnimating());
    }
}
