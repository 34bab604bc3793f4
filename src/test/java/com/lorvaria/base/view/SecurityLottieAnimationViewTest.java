package com.lorvaria.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import unnamed.LottieLoader;

@RunWith(RobolectricTestRunner.class)
// Lottie plays only in a shown window, which the native graphics mode gives.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecurityLottieAnimationViewTest {

    private FrameLayout parent;
    private SecurityLottieAnimationView view;
    private int ends;

    private final Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            ends++;
        }
    };

    @Before
    public void setUp() {
        LottieTask.EXECUTOR = Runnable::run;
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        view = new SecurityLottieAnimationView(activity);
        // Placed inside a parent so that a test can detach it by removing it.
        parent.addView(view);
        activity.setContentView(parent);
    }

    @After
    public void tearDown() {
        // Sets SDK_INT back to 35 after a test lowers it; the field is static and would leak into
        // later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    /** Moves the clock on in steps of 50 ms: one animation frame each (idleFor jumps to its end in one frame). */
    private void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void playsAndCancelsThroughLottie() {
        view.addAnimatorListener(listener);
        LottieLoader.load(view, "newpowersavingscanfinish.json");
        // 300 ms is six frames, enough for progress above 0.
        idle(300);
        assertTrue(view.isAnimating());
        assertTrue(view.getProgress() > 0f);
        view.cancelAnimation();
        assertFalse(view.isAnimating());
        // Cancel ends the animation once, and the listener hears it.
        assertEquals(1, ends);
    }

    @Test
    public void belowApi26ItSkipsPlayAndAddsTheListenerAfterItsDelay() {
        // Lowered before load, since the level is checked when the view plays.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        view.addAnimatorListener(listener);
        LottieLoader.load(view, "newpowersavingscanfinish.json");
        idle(100);
        // Below 26, play is skipped.
        assertFalse(view.isAnimating());
        view.cancelAnimation();
        // No end yet: the listener is added only after its delay.
        assertEquals(0, ends);
        // 3.5 s is past that delay, so the listener is now on.
        idle(3500);
        view.cancelAnimation();
        assertEquals(1, ends);
        // Detaching cancels; the listener was added once, not posted again.
        idle(10_000);
        parent.removeView(view);
        // The cancel on detach gives the second end.
        assertEquals(2, ends);
    }
}
