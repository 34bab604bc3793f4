package unnamed;

import java.io.File;

/** An APK file of the APK list: the file and the app it holds, and whether that app is installed. */
public class ApkItem {
    public final ApkFileInfo info;
    public final boolean installed;

    public ApkItem(ApkFileInfo info, boolean installed) {
        this.info = info;
        this.installed = installed;
    }

    /** The package the file holds; null for a file that is no readable APK. */
    public String getPackageName() {
        // Callers must handle null here.
        return info.packageInfo == null ? null : info.packageInfo.packageName;
    }

    /** The app's name, or the file's name where the file tells none. */
    public String getName() {
        // Falls back to the last path part, e.g. "/sdcard/x.apk" gives "x.apk".
        return info.appName != null ? info.appName : new File(info.filePath).getName();
    }
}
