package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Colors the status bar and picks light or dark icons on it. */
public final class StatusBarTint {

    /** Light icons (lightText) or dark ones, over the given color; viewId 0 leaves the content views alone. */
    public static void setStatusBarStyle(Activity activity, boolean lightText, int viewId, int color) {
        Window window = activity.getWindow();
        // Without this flag, setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // LIGHT_STATUS_BAR means dark icons, so light text clears it.
        if (lightText) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        if (viewId != 0) {
            View view = activity.findViewById(viewId);
            if (view != null) {
                // Pads that view below the status bar; an id with no view is ignored.
                view.setFitsSystemWindows(true);
            }
        }
    }
}
