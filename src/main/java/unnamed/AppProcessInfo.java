package unnamed;

import android.content.pm.PackageInfo;

/** A running process of an app: its pid, memory and app. */
public class AppProcessInfo {
    /**
     * A plain holder; nothing here checks the pid or memory values it is given.
     */
    public String appName;
    public boolean isSystemApp;
    public PackageInfo packageInfo;
    private int pid;
    private long memorySize;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public long getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }
}
