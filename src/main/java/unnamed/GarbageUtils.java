package unnamed;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.lorvaria.base.CommonApp;

import java.io.File;

/** The junk scan's storage helpers. */
public final class GarbageUtils {

    /** Stops a running collect when set; the scan parts reset it before each. */
    public static volatile boolean skipCheck;

    /** Whether the app may read the shared storage: all-files access from API 30, else the read permission. */
    public static boolean canScan() {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                return Environment.isExternalStorageManager();
            }
            return ContextCompat.checkSelfPermission(CommonApp.getInstance().getAppContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            // Any runtime failure counts as no access.
            return false;
        }
    }

    /**
     * Cleans what the group holds: stops a running app's background processes, deletes its file and
     * the files under its checked items; tells whether it held anything that can be cleaned.
     */
    public static boolean clean(Context context, OneLevelGarbageInfo group) {
        boolean done = false;
        if (group.getGarbageType() == GarbageType.TYPE_MEMORY) {
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(group.getAppPackageName());
            done = true;
        }
        if (group.getGarbageCatalog() != null) {
            new File(group.getGarbageCatalog()).delete();
            done = true;
        }
        for (SecondLevelGarbageInfo item : group.getSubGarbages()) {
            if (item.isChecked() && item.getFilecatalog() != null) {
                // The sizes go into a throwaway item; here only the deleting matters.
                collect(new SecondLevelGarbageInfo(), new StorageDir(item.getFilecatalog()), true);
                done = true;
            }
        }
        return done;
    }

    /** Adds the size and the count of the files under dir to info; deletes those files too when delete is set. */
    public static void collect(SecondLevelGarbageInfo info, StorageDir dir, boolean delete) {
        collect(info, dir.dir, delete);
    }

    private static void collect(SecondLevelGarbageInfo info, File file, boolean delete) {
        // Checked at every file and directory. Setting the flag stops the walk part way and leaves
        // the totals partial.
        if (skipCheck) {
            return;
        }
        File[] children = file.listFiles();
        // listFiles is null for a plain file or an unreadable directory. Only plain files are
        // counted. Directories are emptied, not removed.
        if (children != null) {
            for (File child : children) {
                collect(info, child, delete);
            }
        } else if (file.isFile()) {
            info.setGarbageSize(info.getGarbageSize() + file.length());
            info.setFilesCount(info.getFilesCount() + 1);
            if (delete) {
                file.delete();
            }
        }
    }
}
