package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs its action when an animation ends. */
public final class OnAnimEndListener extends AnimatorListenerAdapter {
    private final Function0<Unit> onEnd;

    public OnAnimEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd.invoke();
    }
}
