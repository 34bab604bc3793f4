package unnamed;

import android.content.Context;

import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

/** The CompatManager of systems before Android 7.0: it lists the running apps from /proc. */
public class LegacyCompatManager implements CompatManager {
    protected final Context context;

    public LegacyCompatManager(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<BoostAppInfo> scan(int mode, ScanCallback callback) {
        ArrayList<BoostAppInfo> apps = new ArrayList<BoostAppInfo>();
        // Every running process found is passed on, whatever the mode.
        for (AndroidAppProcess process : BoostHelper.getRunningAppProcesses()) {
            BoostScanner.addApp(apps, BoostHelper.getProcessInfo(context, process.pid, process.getPackageName()));
        }
        // The callback runs on the calling thread before the return, and gets the same list that
        // is returned.
        callback.onScanFinished(apps);
        return apps;
    }
}
