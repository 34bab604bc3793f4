package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

/** Dark status bar text the Flyme way, through its window flag; false where the system has no such flag. */
public final class StatusBarMode {

    public static boolean applyDarkText(Activity activity, boolean dark) {
        // Reflection: any failure, including missing fields, returns false and leaves the window
        // unchanged.
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, read with a null object; its bit is set for dark and
            // cleared otherwise.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // Writing the field alone doesn't update the window; setAttributes applies it.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
