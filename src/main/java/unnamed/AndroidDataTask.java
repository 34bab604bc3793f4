/*
 * Scans each installed app's cache folder under the external storage's android/data tree and
 * stores one grouped cache entry per app that has cached files. It runs on an executor thread
 * started by ScanTask. It reads and writes the androidDataGarbage list of the shared
 * GarbageScanner and reports sizes to the finder's listener as it goes. It always ends by posting
 * message 9, which tells the scanner's handler that this part is done.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.ArrayList;
import java.util.List;
import com.lorvaria.base.CommonApp;

public class AndroidDataTask implements Runnable {
    public final ScanTask task;

    public AndroidDataTask(ScanTask scanTask) {
        this.task = scanTask;
    }

    @Override
    public void run() {
        Tracker.Holder.instance.trackStart("type_androidData");
        // Work is skipped while the list already holds entries. startScan empties the list, so
        // each new scan recomputes it, and the handler still gets its message either way.
        if (task.scanner.androidDataGarbage == null || task.scanner.androidDataGarbage.size() == 0) {
            GarbageFinder finder = task.scanner.finder;
            ArrayList<OneLevelGarbageInfo> list = new ArrayList<>();
            List<PackageInfo> packageInfos = null;
            String dataDir;
            // Any exception here leaves packageInfos null, so the loop below is skipped and an
            // empty list is stored.
            try {
                dataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/";
                packageInfos = CommonApp.getInstance().getAppContext().getPackageManager().getInstalledPackages(0);
            } catch (Exception e) {
                dataDir = "";
            }
            if (packageInfos != null && packageInfos.size() != 0) {
                for (PackageInfo packageInfo : packageInfos) {
                    if (!TextUtils.isEmpty(packageInfo.packageName)) {
                        // Two exact package names are left out before any folder is looked at.
                        if (!"com.tencent.mm".equals(packageInfo.packageName) && !"com.tencent.mobileqq".equals(packageInfo.packageName)) {
                            // Example: for package p, the folder checked is <external
                            // root>/android/data/p/cache.
                            StorageDir cacheDir = new StorageDir(MiscHelpers.appendTwoAndBuild(MiscHelpers.newBuilderWith(dataDir), packageInfo.packageName, "/cache"));
                            new StorageDir(MiscHelpers.appendTwoAndBuild(MiscHelpers.newBuilderWith(dataDir), packageInfo.packageName, "/files"));
                            OneLevelGarbageInfo oneLevelGarbageInfo = new OneLevelGarbageInfo();
                            oneLevelGarbageInfo.setAllChecked(true);
                            oneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_CACHE);
                            oneLevelGarbageInfo.setAppPackageName(packageInfo.packageName);
                            String appName = packageInfo.applicationInfo.loadLabel(CommonApp.getInstance().getAppContext().getPackageManager()).toString();
                            oneLevelGarbageInfo.setAppGarbageName(appName);
                            // A package whose lowercased name contains the given substring never
                            // gets a sub-entry, even when its cache folder exists, so its group is
                            // dropped below.
                            if (cacheDir.exists() && !packageInfo.packageName.toLowerCase().contains("com.smile.gifmaker")) {
                                SecondLevelGarbageInfo secondLevelGarbageInfo = new SecondLevelGarbageInfo();
                                // skipCheck is a static field of GarbageUtils, so it is set right
                                // before each collect rather than once.
                                GarbageUtils.skipCheck = false;
                                GarbageUtils.collect(secondLevelGarbageInfo, cacheDir, false);
                                // A cache folder that yields no files or zero bytes adds nothing
                                // to the group.
                                if (secondLevelGarbageInfo.getFilesCount() > 0 && secondLevelGarbageInfo.getGarbageSize() > 0) {
                                    // The catalog is the document URI when the directory was
                                    // opened through one, and the plain absolute path otherwise.
                                    secondLevelGarbageInfo.setFilecatalog(cacheDir.documentFile != null ? cacheDir.documentFile.getUri().toString() : cacheDir.dir.getAbsolutePath());
                                    secondLevelGarbageInfo.setChecked(true);
                                    secondLevelGarbageInfo.setAppGarbageName(appName);
                                    secondLevelGarbageInfo.setGarbageName("缓存");
                                    secondLevelGarbageInfo.setPackageName(packageInfo.packageName);
                                    secondLevelGarbageInfo.setGarbageType(GarbageType.TYPE_CACHE);
                                    oneLevelGarbageInfo.addSecondGarbage(secondLevelGarbageInfo);
                                    // The group total grows by each sub-entry's size, so with a
                                    // single cache entry it equals that entry's size.
                                    oneLevelGarbageInfo.setTotalSize(oneLevelGarbageInfo.getTotalSize() + secondLevelGarbageInfo.getGarbageSize());
                                    // Each kept cache entry counts as both found and checked,
                                    // because it was marked checked just above.
                                    if (finder.listener != null) {
                                        finder.listener.addFound(secondLevelGarbageInfo.getGarbageSize());
                                        if (secondLevelGarbageInfo.isChecked()) {
                                            finder.listener.addChecked(secondLevelGarbageInfo.getGarbageSize());
                                        }
                                    }
                                }
                            }
                            // Only apps that got at least one sub-entry reach the result list.
                            if (oneLevelGarbageInfo.getSubGarbages() != null && oneLevelGarbageInfo.getSubGarbages().size() > 0) {
                                list.add(oneLevelGarbageInfo);
                            }
                        }
                    }
                }
            }
            // The list is stored even when empty, and an empty list makes the next run scan again.
            task.scanner.androidDataGarbage = list;
        }

        Tracker.Holder.instance.trackEnd("type_androidData");
        // Message 9 sets androidDataDone in GarbageScanner's handler.
        task.scanner.handler.sendEmptyMessage(9);
    }
}
