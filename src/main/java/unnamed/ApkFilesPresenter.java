package unnamed;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The APK list's work: finds the APK files on the shared storage; holds the open action dialog. */
public class ApkFilesPresenter {
    public ActionDialog dialog;

    /** The APK files under the shared storage, each with its app (BoostHelper's APK helpers). */
    public List<ApkItem> findApks(Context context) {
        List<ApkItem> items = new ArrayList<>();
        // Without mounted shared storage the result is an empty list, not an error.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return items;
        }
        for (File file : FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(),
                f -> f.isFile() && f.getName().endsWith(".apk"), true)) {
            ApkFileInfo info = BoostHelper.getAppInfoFromApk(context, file.getPath());
            // Files the helper can't read are left out.
            if (info != null) {
                // A file without package info counts as not installed.
                items.add(new ApkItem(info, info.packageInfo != null && IconResources.isInstalled(info.packageInfo.packageName)));
            }
        }
        return items;
    }
}
