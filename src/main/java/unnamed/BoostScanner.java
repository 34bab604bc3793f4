package unnamed;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

/** Lists the apps that are running now. */
public interface BoostScanner {

    /**
     * Lists the running apps, one entry per installed package, hands the list to the callback and
     * returns it. The mode is the caller's; the scanners here list every running app in every mode.
     */
    ArrayList<BoostAppInfo> scan(int mode, ScanCallback callback);

    interface ScanCallback {
        void onScanFinished(ArrayList<BoostAppInfo> apps);
    }

    /** Adds the process's app to the list once, when it is an installed app. */
    static void addApp(ArrayList<BoostAppInfo> apps, AppProcessInfo process) {
        // A process with no package info is no installed app and is skipped.
        if (process == null || process.packageInfo == null) {
            return;
        }
        // Matching by package name keeps one entry per app, however many processes it runs.
        for (BoostAppInfo app : apps) {
            if (app.getPackageName().equals(process.packageInfo.packageName)) {
                return;
            }
        }
        apps.add(new BoostAppInfo(process));
    }
}
