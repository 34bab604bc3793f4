/*
 * Finds APK files on shared storage through the media store and two fixed download folders, and
 * stores one entry per file in the scanner's apkFiles list. run checks whether the list is already
 * filled, calls scanApks if not, and always posts message 0 so the handler marks this part done.
 * scanApks reads the media store rows and parses each archive through the package manager. It
 * labels each file installed, not installed or damaged, and reports sizes to the finder's
 * listener. It then appends whatever scanDownloadDirs collects through the finder.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;

import java.io.File;
import java.util.ArrayList;
import com.lorvaria.base.CommonApp;

public class ApkTask implements Runnable {
    public final ScanTask task;

    public ApkTask(ScanTask scanTask) {
        this.task = scanTask;
    }

    @Override
    public void run() {
        Tracker tracker = Tracker.Holder.instance;

        tracker.trackStart("type_apk");

        // The scan is skipped while the list holds entries. startScan clears the list before each
        // scan.
        if (task.scanner.apkFiles == null || task.scanner.apkFiles.size() == 0) {
            GarbageFinder finder = task.scanner.finder;
            ArrayList<OneLevelGarbageInfo> ogis = new ArrayList<>();
            // This is the MIME type mapped to the apk extension. A null value makes scanApks
            // return null.
            String selection = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
            task.scanner.apkFiles = scanApks(ogis, selection, finder);
        }

        tracker.trackEnd("type_apk");
        task.scanner.handler.sendEmptyMessage(0);
    }

    /**
     * Returns ogis with media store hits followed by download folder hits. It returns null when
     * the resolver or MIME type is missing, and in that case the download folders aren't scanned
     * either.
     */
    private ArrayList<OneLevelGarbageInfo> scanApks(ArrayList<OneLevelGarbageInfo> ogis, String mimeType, GarbageFinder finder) {
        OneLevelGarbageInfo ogi;
        String storageRoot;
        ContentResolver cr = CommonApp.getInstance().getAppContext().getContentResolver();
        Uri uri = Uri.parse("content://media/external/file");
        if (cr != null && uri != null && mimeType != null) {
            Cursor cursor = cr.query(uri, new String[]{"_data", "_size"}, "mime_type= ?", new String[]{mimeType}, null);
            if (cursor != null) {
                // When no row carries the APK MIME type, the query is retried by path, matching
                // any _data value that contains .apk.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    cursor = cr.query(uri, new String[]{"_data", "_size"}, "_data like ?", new String[]{"%.apk%"}, null);
                }
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String apkCatalog = cursor.getString(0);
                        File apk = new File(apkCatalog);
                        // The size comes from the file itself, not from the _size column, so
                        // missing files and empty files are both skipped.
                        long size = apk.length();
                        if (MiscHelpers.fileExists(apkCatalog) && size != 0) {
                            ogi = new OneLevelGarbageInfo();
                            ogi.setAllChecked(true);
                            ogi.setGarbageType(GarbageType.TYPE_APK);
                            ogi.setTotalSize(size);
                            ogi.setGarbageCatalog(apkCatalog);
                            // The external storage root is used when it is mounted. Otherwise the
                            // app's private files directory serves as the root that paths must
                            // contain.
                            boolean sd = false;
                            try {
                                sd = Environment.getExternalStorageState().equals("mounted");
                            } catch (Exception e) {
                            }
                            if (sd) {
                                storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
                            } else {
                                storageRoot = CommonApp.getInstance().getAppContext().getFilesDir().getAbsolutePath();
                            }
                            // Rows that are outside the root and not on a path containing sdcard0
                            // or sdcard1 are dropped without being added.
                            if (apkCatalog.contains(storageRoot) || apkCatalog.contains("sdcard0") || apkCatalog.contains("sdcard1")) {
                                PackageInfo pi = CommonApp.getInstance().getAppContext().getPackageManager().getPackageArchiveInfo(apkCatalog, PackageManager.GET_ACTIVITIES);
                                if (pi != null) {
                                    // Pointing both source paths at the archive lets the package
                                    // manager load resources such as the label from the APK file
                                    // itself. getApplicationLabel below relies on this.
                                    pi.applicationInfo.sourceDir = apkCatalog;
                                    pi.applicationInfo.publicSourceDir = apkCatalog;
                                    ogi.setAppPackageName(pi.packageName);
                                    ogi.setVersionName(pi.versionName);
                                    ogi.setVersionCode(pi.versionCode);
                                    ogi.setAppGarbageName(CommonApp.getInstance().getAppContext().getPackageManager().getApplicationLabel(pi.applicationInfo).toString());
                                    // Installed and not-installed packages differ only in type and
                                    // description, and both stay checked.
                                    if (IconResources.isInstalled(pi.packageName)) {
                                        ogi.setDescp("已安装");
                                        ogi.setGarbageType(GarbageType.TYPE_APK_INSTALLED);
                                        ogi.setAllChecked(true);
                                    } else {
                                        ogi.setDescp("未安装");
                                        ogi.setGarbageType(GarbageType.TYPE_APK_UNINSTALLED);
                                        ogi.setAllChecked(true);
                                    }
                                    // A parsed APK is reported with its path, counted as found,
                                    // and counted as checked.
                                    if (finder.listener != null) {
                                        finder.listener.addPath(apkCatalog);
                                        finder.listener.addFound(size);
                                        if (ogi.isAllChecked()) {
                                            finder.listener.addChecked(size);
                                        }
                                    }

                                } else {
                                    // This branch handles an archive that could not be parsed. Its
                                    // name is the part after the last slash, so /x/y/app.apk gives
                                    // app.apk.
                                    ogi.setAppGarbageName(apkCatalog.substring(apkCatalog.lastIndexOf("/") + 1));
                                    // Only names that contain .apk, on a path with no .apk. in it
                                    // (so not app.apk.1), are reported to the listener and get the
                                    // damaged-package description. The entry itself is added
                                    // either way.
                                    if (ogi.getAppGarbageName().contains(".apk") && !ogi.getGarbageCatalog().contains(".apk.")) {
                                        ogi.setAllChecked(true);
                                        if (finder.listener != null) {
                                            finder.listener.addPath(apkCatalog);
                                            finder.listener.addFound(size);
                                            if (ogi.isAllChecked()) {
                                                finder.listener.addChecked(size);
                                            }
                                        }
                                        ogi.setDescp("已损坏的安装包");
                                    }
                                }

                                ogis.add(ogi);
                            }
                        }
                    } while (cursor.moveToNext());
                }

                // This also closes the cursor from the path-based retry query.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Download folder hits are appended after the media store hits.
            ArrayList<OneLevelGarbageInfo> downloadApks = new ArrayList<>();
            scanDownloadDirs(downloadApks);
            ogis.addAll(downloadApks);
            return ogis;
        }
        return null;

    }

    /**
     * For each fixed folder that exists under external storage, the finder's collectApks appends
     * its entries to children.
     */
    private void scanDownloadDirs(ArrayList<OneLevelGarbageInfo> children) {
        ArrayList<String> downloadDirs = new ArrayList<>();
        downloadDirs.add("/GDTDOWNLOAD/apk");
        downloadDirs.add("/bddownload");
        if (downloadDirs.size() > 0) {
            for (String dirPath : downloadDirs) {
                File cur = new File(Environment.getExternalStorageDirectory() + dirPath);
                if (cur.exists()) {
                    task.scanner.finder.collectApks(cur, children);
                }
            }
        }
    }
}
