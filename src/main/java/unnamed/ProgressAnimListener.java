package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

import com.lorvaria.cleaner.launch.LaunchAdActivity;
import com.lorvaria.cleaner.launch.view.StartupView;

/** The launch screen's progress bar has run out: the screen moves on (not when it was cancelled). */
public final class ProgressAnimListener extends AnimatorListenerAdapter {
    private final StartupView startupView;
    private boolean cancelled;

    public ProgressAnimListener(StartupView startupView) {
        this.startupView = startupView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            LaunchAdActivity.jumpNext((Activity) startupView.getContext());
        }
    }
}
