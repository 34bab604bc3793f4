package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/** Stops running apps. */
public final class ProcessManager {
    private final Context context;

    public ProcessManager(Context context) {
        this.context = context;
    }

    /** Kills the app's background processes, or has it force-stopped when force is set. */
    public void killProcess(AppProcessInfo info, boolean force) {
        // info.packageInfo must be set; a null one throws here.
        String packageName = info.packageInfo.packageName;
        // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and leaves
        // foreground processes running.
        if (force) {
            AppStopper.forceStop(context, packageName);
        } else {
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(packageName);
        }
    }
}
