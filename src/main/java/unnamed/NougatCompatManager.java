package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

/** The CompatManager of systems from Android 7.0: it lists the apps of the running services. */
public class NougatCompatManager implements CompatManager {
    protected final Context context;

    public NougatCompatManager(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<BoostAppInfo> scan(int mode, ScanCallback callback) {
        ArrayList<BoostAppInfo> apps = new ArrayList<BoostAppInfo>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; from Android 8.0 the system lists only
        // the caller's own services.
        for (ActivityManager.RunningServiceInfo service : am.getRunningServices(Integer.MAX_VALUE)) {
            BoostScanner.addApp(apps, BoostHelper.getServiceProcessInfo(context, service));
        }
        // The callback runs on the calling thread before the list is returned; both get the same
        // list.
        callback.onScanFinished(apps);
        return apps;
    }
}
