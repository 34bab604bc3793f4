package unnamed;

import android.animation.Animator;

import com.lorvaria.base.view.SecurityLottieAnimationView;

/** Adds a listener to a SecurityLottieAnimationView once its delay below API 26 has passed. */
public final class AddAnimatorListenerTask implements Runnable {
    public final SecurityLottieAnimationView view;
    public final Animator.AnimatorListener listener;

    /**
     * Both are held until the task runs, so the listener goes to the very view it was posted for.
     */
    public AddAnimatorListenerTask(SecurityLottieAnimationView view, Animator.AnimatorListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Not through addAnimatorListener, which below API 26 would post this task again.
        view.addAnimatorListenerNow(listener);
    }
}
