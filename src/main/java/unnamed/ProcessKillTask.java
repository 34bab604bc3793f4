package unnamed;

import android.os.Build;

public final class ProcessKillTask implements Runnable {

    public final ProcessManager manager;
    public final AppProcessInfo processInfo;

    @Override
    public final void run() {
        this.manager.killProcess(this.processInfo, false);
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    public ProcessKillTask(ProcessManager processManager, AppProcessInfo info) {
        this.manager = processManager;
        this.processInfo = info;
    }
}
