package unnamed;

import android.app.Activity;

import com.lorvaria.cleaner.launch.LaunchAdActivity;
import com.lorvaria.cleaner.launch.view.StartupView;

import kotlin.Unit;

/** The launch screen's progress bar has run out: the screen moves on (not when it was cancelled). */
public final class ProgressAnimListener extends OnAnimEndListener {

    public ProgressAnimListener(StartupView startupView) {
        super(() -> {
            // The cast expects the view's context to be an Activity; runs only after a full end.
            LaunchAdActivity.jumpNext((Activity) startupView.getContext());
            return Unit.INSTANCE;
        });
    }
}
