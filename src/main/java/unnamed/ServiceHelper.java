package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

/** Prepares what the SDK's modules need, and reads the key values that the app ships. */
public final class ServiceHelper {

    public static void initDeps(Application app) {
        // A null app leaves the utilities uninitialised.
        if (app != null) {
            Utils.init(app);
        }
    }

    /** The value that the app's manifest holds for the key (its meta-data), or "". */
    public static String resolveKey(String key) {
        Application app = AdGlobals.appContext;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A meta-data value that isn't a String, such as an integer, reads as null here and so
            // returns "".
            String value = metaData == null ? null : metaData.getString(key);
            return value == null ? "" : value;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
