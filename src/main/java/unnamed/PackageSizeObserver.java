package unnamed;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/** Below API 26: takes one app's sizes from PackageManager and adds its cache to the list. */
public class PackageSizeObserver extends IPackageStatsObserver.Stub {
    private final GarbageFinder finder;
    private final boolean checked;
    private final ArrayList<SecondLevelGarbageInfo> list;
    private final CountDownLatch latch;

    public PackageSizeObserver(GarbageFinder finder, boolean checked, ArrayList<SecondLevelGarbageInfo> list, int packageCount, CountDownLatch latch) {
        this.finder = finder;
        this.checked = checked;
        this.list = list;
        this.latch = latch;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        // A failed query counts as zero, so that app adds no entry but is still counted down.
        long size = succeeded ? stats.cacheSize + stats.externalCacheSize : 0L;
        if (size > 0) {
            SecondLevelGarbageInfo cache = new SecondLevelGarbageInfo();
            cache.setGarbageSize(size);
            cache.setGarbageName("缓存");
            cache.setPackageName(stats.packageName);
            cache.setGarbageType(GarbageType.TYPE_CACHE);
            cache.setChecked(checked);
            list.add(cache);
            // The listener is optional; without one, only the running total is skipped.
            if (finder.listener != null) {
                finder.listener.addFound(size);
            }
        }
        // Counted down on every call, success or not, so whoever waits on the latch isn't left
        // blocked by this package.
        latch.countDown();
    }
}
