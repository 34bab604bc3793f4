package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.lorvaria.cleaner.R;

/** The app's toasts by type. */
public final class ToastHelper {
    /** The selected apps' uninstall is asked for. */
    public static final int TYPE_UNINSTALL = 5;

    public static void show(Context context, int type) {
        // Any other type shows nothing.
        if (type == TYPE_UNINSTALL) {
            Toast.makeText(context, R.string.toast_uninstall, Toast.LENGTH_SHORT).show();
        }
    }
}
