package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.lorvaria.base.CommonApp;

import kotlin.Pair;

/** The device's memory as the activity manager tells it. */
public final class MemoryInfoProvider {

    /** The total and the available memory, in bytes. */
    public static Pair<Long, Long> getMemoryInfo() {
        // The application context is used, so no activity is held.
        Context context = CommonApp.getInstance().getAppContext();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // first is the total and second is the available memory. Both are bytes.
        return new Pair<Long, Long>(info.totalMem, info.availMem);
    }
}
