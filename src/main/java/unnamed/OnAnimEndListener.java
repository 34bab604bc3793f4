package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs its action when an animation plays to its end. A cancel is no end: Lottie tells a cancel
 * also as an end, so the end that follows a cancel is passed over.
 */
public class OnAnimEndListener extends AnimatorListenerAdapter {
    private final Function0<Unit> onEnd;
    private boolean cancelled;

    public OnAnimEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only sets the flag; the end that follows is the call that gets skipped.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            onEnd.invoke();
        }
        // Reset after every end, so the next full run calls the action again.
        cancelled = false;
    }
}
