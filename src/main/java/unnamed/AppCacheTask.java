/*
 * Collects per-app cache sizes into the scanner's appCaches list and then posts message 3 so the
 * handler marks this part done. On API 26 and later it asks the finder directly. On older versions
 * it calls the package manager's getPackageSizeInfo through reflection for each non-system app,
 * one app at a time. It then sorts the results with the finder's size comparator.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import com.lorvaria.base.CommonApp;

public class AppCacheTask implements Runnable {
    public final ScanTask task;

    public AppCacheTask(ScanTask scanTask) {
        this.task = scanTask;
    }

    @Override
    public void run() {
        Tracker tracker = Tracker.Holder.instance;

        tracker.trackStart("type_appCache");

        if (task.scanner.appCaches == null || task.scanner.appCaches.size() == 0) {
            // Exceptions from findAppCaches are only printed, which leaves appCaches as it was.
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    task.scanner.appCaches = task.scanner.finder.findAppCaches(true);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (task.scanner.appCaches != null) {
                    task.scanner.appCaches.size();
                }
            } else {
                GarbageFinder finder = task.scanner.finder;
                int packageCount = task.packageCount;
                ArrayList list;
                try {
                    List<ApplicationInfo> installedApplications = CommonApp.getInstance().getAppContext()
                            .getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
                    list = new ArrayList<>();
                    if (installedApplications != null && installedApplications.size() > 0) {
                        // skip system apps
                        for (int i = 0; i < installedApplications.size(); i++) {
                            if ((installedApplications.get(i).flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                                installedApplications.remove(i);
                                i--;
                            }
                        }
                        // The method is looked up by reflection because it isn't on the public
                        // PackageManager API. If the lookup fails, the exception is caught below
                        // and the list is stored as null.
                        finder.packageSizeMethod = CommonApp.getInstance().getAppContext().getPackageManager().getClass()
                                .getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                        for (ApplicationInfo info : installedApplications) {
                            // Each app gets a fresh latch that is handed to the observer. await
                            // blocks this thread until the latch reaches zero, so the next request
                            // is not sent before then.
                            CountDownLatch latch = new CountDownLatch(1);
                            finder.packageSizeMethod.invoke(CommonApp.getInstance().getAppContext().getPackageManager(),
                                    info.packageName, new PackageSizeObserver(finder, false, list, packageCount, latch));
                            latch.await();
                        }
                        try {
                            // A sort failure is swallowed and leaves the list in arrival order.
                            Collections.sort(list, new GarbageSizeComparator(finder));
                        } catch (Exception e) {
                            e.toString();
                        }
                    } else {
                        list = null;
                    }
                } catch (Exception e) {
                    e.getMessage();
                    list = null;
                }
                task.scanner.appCaches = list;
            }
        }

        tracker.trackEnd("type_appCache");
        task.scanner.handler.sendEmptyMessage(3);
    }
}
