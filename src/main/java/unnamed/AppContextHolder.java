package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.Utils;

/** The running application, and drawables looked up through it. */
public final class AppContextHolder {

    public static Application getApplication() {
        return Utils.getApp();
    }

    /** The icon of the installed app whose package is the host; null when it isn't installed. */
    public static Drawable loadDrawableForHost(Context context, String host) {
        try {
            // The host is taken as a package name. An installed app without its own icon gives the
            // system default, not null.
            return context.getPackageManager().getApplicationIcon(host);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's drawable resource of that name; null when there is none. */
    public static Drawable loadDrawableByName(Context context, String name) {
        // getIdentifier gives 0 when no drawable of that name exists in this package.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // The app's current theme resolves any theme attributes in the drawable.
        return id == 0 ? null : context.getResources().getDrawable(id, context.getTheme());
    }

    /**
     * Whether apps can be force-stopped for the user (which takes the app's accessibility service);
     * the app has none, so they can't.
     */
    public static boolean isForceStopEnabled(Context context) {
        return false;
    }
}
