package unnamed;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

/** Whether the app is a debuggable build. */
public final class DebugChecker {
    public static boolean isDebug() {
        // Reads the manifest's debuggable flag, not the build type's name.
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
