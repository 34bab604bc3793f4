package unnamed;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.jaredrummler.android.processes.models.Statm;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the junk of the scan parts that GarbageScanner's tasks hand to it: app caches, running
 * apps' memory, APK files under a directory and the rule paths. A lookup that fails yields what was
 * found so far, so that its part still reports done.
 */
public class GarbageFinder {
    /**
     * May be null; report then records nothing.
     */
    public ScanListener listener;
    /** PackageManager's hidden getPackageSizeInfo, looked up by AppCacheTask below API 26. */
    public Method packageSizeMethod;
    private final Context context;

    public GarbageFinder(Context context) {
        this.context = context;
    }

    /** Hears of the scan: the sizes found and checked, the paths found, the start and the end. */
    public interface ScanListener {
        void addFound(long size);

        void addChecked(long size);

        void addPath(String path);

        void onStart(int count);

        void onScanFinished();

        void onPause();
    }

    /** Rule paths of these apps are left alone here, as AndroidDataTask leaves their data. */
    public static boolean isExcluded(String path) {
        // A substring match: a path holding either package name anywhere is excluded.
        return path.contains("com.tencent.mm") || path.contains("com.tencent.mobileqq");
    }

    /** The rule paths from..to (relative to the shared storage) that hold files, sized. */
    public List<SecondLevelGarbageInfo> scanRange(List<ScanPath> paths, int from, int to, int total) {
        List<SecondLevelGarbageInfo> found = new ArrayList<>();
        try {
            File root = Environment.getExternalStorageDirectory();
            // The range is half-open and clamped to the list, so a to past the end is harmless.
            for (int i = from; i < to && i < paths.size(); i++) {
                // Each path is joined under the shared storage root, so one with a leading slash
                // still resolves there.
                StorageDir dir = new StorageDir(new File(root, paths.get(i).path).getAbsolutePath());
                if (!dir.exists()) {
                    continue;
                }
                SecondLevelGarbageInfo info = new SecondLevelGarbageInfo();
                GarbageUtils.collect(info, dir, false);
                // Empty or unreadable directories add no size and are not listed.
                if (info.getGarbageSize() > 0) {
                    info.setFilecatalog(dir.dir.getAbsolutePath());
                    info.setGarbageName(paths.get(i).path);
                    info.setGarbageType(GarbageType.TYPE_AD);
                    // Rule paths are always ticked and reported as checked.
                    info.setChecked(true);
                    report(info.getFilecatalog(), info.getGarbageSize(), true);
                    found.add(info);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return found;
    }

    /** Adds a group for each APK file under dir, as ApkTask lists those that MediaStore knows. */
    public void collectApks(File dir, ArrayList<OneLevelGarbageInfo> children) {
        File[] files = dir.listFiles();
        // Null for a non-directory or an unreadable one; such a dir is skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectApks(file, children);
            } else if (file.getName().endsWith(".apk") && file.length() > 0) {
                OneLevelGarbageInfo ogi = new OneLevelGarbageInfo();
                ogi.setAllChecked(true);
                ogi.setTotalSize(file.length());
                ogi.setGarbageCatalog(file.getAbsolutePath());
                ogi.setAppGarbageName(file.getName());
                ogi.setGarbageType(GarbageType.TYPE_APK);
                // Default description for an archive that does not parse; it is replaced below
                // when the archive does parse.
                ogi.setDescp("已损坏的安装包");
                try {
                    PackageManager pm = context.getPackageManager();
                    // Flag 1 is PackageManager.GET_ACTIVITIES.
                    PackageInfo pi = pm.getPackageArchiveInfo(file.getAbsolutePath(), 1);
                    if (pi != null) {
                        // The source paths point at the archive so its label can load from it.
                        // Without them, getApplicationLabel cannot read the archive's resources.
                        pi.applicationInfo.sourceDir = file.getAbsolutePath();
                        pi.applicationInfo.publicSourceDir = file.getAbsolutePath();
                        ogi.setAppPackageName(pi.packageName);
                        ogi.setVersionName(pi.versionName);
                        ogi.setVersionCode(pi.versionCode);
                        ogi.setAppGarbageName(pm.getApplicationLabel(pi.applicationInfo).toString());
                        boolean installed = IconResources.isInstalled(pi.packageName);
                        ogi.setDescp(installed ? "已安装" : "未安装");
                        ogi.setGarbageType(installed ? GarbageType.TYPE_APK_INSTALLED : GarbageType.TYPE_APK_UNINSTALLED);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                report(file.getAbsolutePath(), file.length(), true);
                children.add(ogi);
            }
        }
    }

    /** The cache size of each app that is not a system app, from StorageStatsManager (API 26+). */
    public List<SecondLevelGarbageInfo> findAppCaches(boolean checked) throws IOException, PackageManager.NameNotFoundException {
        List<SecondLevelGarbageInfo> found = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            StorageStatsManager stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                // System apps are skipped.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
                long size;
                try {
                    // Only the calling user's data on the default volume is counted.
                    StorageStats storageStats = stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle());
                    size = storageStats.getCacheBytes();
                } catch (PackageManager.NameNotFoundException | IOException e) {
                    continue;
                }
                if (size > 0) {
                    SecondLevelGarbageInfo cache = new SecondLevelGarbageInfo();
                    cache.setGarbageSize(size);
                    cache.setAppGarbageName(pm.getApplicationLabel(info).toString());
                    cache.setGarbageName("缓存");
                    cache.setPackageName(info.packageName);
                    cache.setGarbageType(GarbageType.TYPE_CACHE);
                    cache.setChecked(checked);
                    report(info.packageName, size, checked);
                    found.add(cache);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return found;
    }

    /** A group for each other running app, sized by its processes' resident memory. */
    public List<OneLevelGarbageInfo> findMemoryCaches(int packageCount, boolean skipSystem, boolean checked) throws IOException {
        List<OneLevelGarbageInfo> found = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            for (AndroidAppProcess process : BoostHelper.getRunningAppProcesses()) {
                String pkg = process.getPackageName();
                ApplicationInfo info;
                long size;
                try {
                    info = pm.getApplicationInfo(pkg, 0);
                    // Resident size counts pages shared with other processes, so a group's total
                    // can exceed what ending it frees.
                    size = Statm.get(process.pid).getResidentSetSize();
                } catch (PackageManager.NameNotFoundException | IOException e) {
                    continue;
                }
                // This app's own processes are never listed.
                if (pkg.equals(context.getPackageName()) || size <= 0
                        || (skipSystem && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                    continue;
                }
                OneLevelGarbageInfo ogi = null;
                // One group per package: each later process of the same app adds its size to the
                // group found here.
                for (OneLevelGarbageInfo group : found) {
                    if (pkg.equals(group.getAppPackageName())) {
                        ogi = group;
                    }
                }
                if (ogi == null) {
                    ogi = new OneLevelGarbageInfo();
                    ogi.setAppPackageName(pkg);
                    ogi.setAppGarbageName(pm.getApplicationLabel(info).toString());
                    ogi.setGarbageType(GarbageType.TYPE_MEMORY);
                    ogi.setAllChecked(checked);
                    found.add(ogi);
                }
                ogi.setTotalSize(ogi.getTotalSize() + size);
                report(pkg, size, checked);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return found;
    }

    /**
     * Every reported item adds to found. Only checked ones also add to checked.
     */
    private void report(String path, long size, boolean checked) {
        if (listener != null) {
            listener.addPath(path);
            listener.addFound(size);
            if (checked) {
                listener.addChecked(size);
            }
        }
    }
}
