package unnamed;

import android.content.pm.PackageInfo;

/** An APK file on the device and the app it holds. */
public class ApkFileInfo {
    public String filePath;
    public long lastModified;
    public String appName;
    /**
     * Null when the file is no readable APK, as ApkItem expects.
     */
    public PackageInfo packageInfo;
    private long fileSize;

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
