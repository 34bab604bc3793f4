package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.util.Iterator;

/** Drops the pending apps that are installed by now, then saves the rest (AppInstallTracker's write thread). */
public final class FlushTask implements Runnable {

    private final AppInstallTracker tracker;

    public FlushTask(AppInstallTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        String json;
        // Locked on the map so the install checks and the JSON see one state. The write runs after
        // the lock is released.
        synchronized (tracker.pendingApps) {
            Iterator<String> names = tracker.pendingApps.keySet().iterator();
            while (names.hasNext()) {
                if (AppUtils.isAppInstalled(names.next())) {
                    names.remove();
                }
            }
            json = GsonUtils.toJson(tracker.pendingApps);
        }
        tracker.storage.encode(AppInstallTracker.mapKey, json);
    }
}
