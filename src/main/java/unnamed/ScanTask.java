/*
 * Starts one scan by handing the APK, memory, system, app cache and android data tasks to the
 * executor. On its own thread it then loads the scan paths and installed packages from the entity
 * store and splits the paths across four quarter tasks. Each branch of this database part ends in
 * one of three ways: by posting message 8, by posting message 10, or by starting the quarter
 * tasks, whose messages 4 to 7 lead finishIfReady to mark the part done.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public class ScanTask implements Runnable {
    public final GarbageScanner scanner;
    public final int packageCount;

    public ScanTask(GarbageScanner scanner, int packageCount) {
        this.scanner = scanner;
        this.packageCount = packageCount;
    }

    @Override
    public void run() {
        TaskExecutor.execute(new ApkTask(this));
        TaskExecutor.execute(new MemoryTask(this));
        TaskExecutor.execute(new SystemCacheTask(this));
        TaskExecutor.execute(new AppCacheTask(this));
        TaskExecutor.execute(new AndroidDataTask(this));
        Tracker tracker = Tracker.Holder.instance;
        tracker.trackStart("type_db");

        // If groups are already present, the database part reports done at once with message 10.
        if (scanner.pJunkGroups != null && scanner.pJunkGroups.size() != 0) {
            scanner.handler.sendEmptyMessage(10);

        } else {
            try {
                // Double-checked creation of the shared DatabaseManager instance.
                if (DatabaseManager.instance == null) {
                    synchronized (DatabaseManager.class) {
                        if (DatabaseManager.instance == null) {
                            DatabaseManager.instance = new DatabaseManager();
                        }
                    }
                }
                List paths;
                // A failing query leaves paths null, and that case ends in message 8.
                try {
                    EntityBox scanPathBox = ((DbStore) DbProvider.Holder.instance.getStore()).boxFor(ScanPath.class);
                    paths = new EntityQuery<>(scanPathBox).list();
                } catch (Throwable e) {
                    e.printStackTrace();
                    e.toString();
                    paths = null;
                }
                scanner.scanPaths = paths;
                if (scanner.listener != null) {
                    scanner.listener.onStart(scanner.scanPaths.size());
                }
                if (scanner.scanPaths != null && scanner.scanPaths.size() > 0) {

                    List packages = null;
                    try {
                        EntityBox packageBox = ((DbStore) DbProvider.Holder.instance.getStore()).boxFor(InstalledPackage.class);
                        EntityQuery packageQuery = new EntityQuery<>(packageBox);
                        packageQuery.orderBy("packageName");
                        packages = packageQuery.list();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    scanner.installedPackages = packages;
                    if (scanner.installedPackages != null && scanner.installedPackages.size() != 0) {
                        if (scanner.installedPackages != null && scanner.installedPackages.size() > 0) {
                            // drop paths without a usable package, normalize the rest
                            int i = 0;
                            // Each path is normalized to a package name. An empty or excluded
                            // result is removed without advancing i, while a kept one replaces the
                            // path in place and i moves on, so after the loop i equals the number
                            // of kept paths. Example: if the second of three paths normalizes to
                            // empty, two paths remain and i is 2.
                            while (i < scanner.scanPaths.size()) {
                                String normInstallApkPackage = IconResources.normalizePackage(scanner.scanPaths.get(i).path);
                                if (TextUtils.isEmpty(normInstallApkPackage)) {
                                    scanner.scanPaths.remove(i);
                                } else if (!GarbageFinder.isExcluded(normInstallApkPackage)) {
                                    scanner.scanPaths.get(i).path = normInstallApkPackage;
                                    i++;
                                } else {
                                    scanner.scanPaths.remove(i);
                                }
                            }
                            if (scanner.scanPaths.size() > 0) {
                                int count = i;
                                // This is integer division, and the fourth task takes the
                                // remainder. For example, 10 paths give quarter 2 and the slices
                                // 0-2, 2-4, 4-6 and 6-10.
                                int quarter = scanner.scanPaths.size() / 4;

                                TaskExecutor.execute(new FirstQuarterScanTask(this, quarter, count));
                                TaskExecutor.execute(new SecondQuarterScanTask(this, quarter));
                                TaskExecutor.execute(new ThirdQuarterScanTask(this, quarter));
                                TaskExecutor.execute(new FourthQuarterScanTask(this, quarter, count));

                            } else {
                                scanner.handler.sendEmptyMessage(8);
                            }
                        } else {
                            scanner.handler.sendEmptyMessage(8);
                        }
                    } else {
                        // Without installed packages, the database part reports done with message
                        // 10.
                        scanner.handler.sendEmptyMessage(10);
                    }
                } else {
                    scanner.handler.sendEmptyMessage(8);
                }
            } catch (Exception e) {
                scanner.handler.sendEmptyMessage(8);
                e.toString();
            }
        }
        tracker.trackEnd("type_db");
    }



}
