/*
 * Sums the media store's size column for files whose MIME type maps to the cache extension and
 * stores the total as a single system garbage entry in the scanner's systemGarbage list. It runs
 * on an executor thread and reports the total to the finder's listener. It always posts message 2
 * so the handler marks this part done.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;

import java.io.File;
import java.util.ArrayList;
import com.lorvaria.base.CommonApp;

public class SystemCacheTask implements Runnable {
    public final ScanTask task;

    public SystemCacheTask(ScanTask scanTask) {
        this.task = scanTask;
    }

    @Override
    public void run() {
        Tracker tracker = Tracker.Holder.instance;

        tracker.trackStart("type_system");

        if (task.scanner.systemGarbage == null || task.scanner.systemGarbage.size() == 0) {
            GarbageFinder finder = task.scanner.finder;
            ArrayList<OneLevelGarbageInfo> systemCacheList = new ArrayList<>();
            ContentResolver cr = CommonApp.getInstance().getAppContext().getContentResolver();
            Uri uri = MediaStore.Files.getContentUri("external");

            // When no MIME type maps to the extension, this is null and the list stored below is
            // null.
            String selection = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cache");
            long totalSize = 0;
            if (cr != null && uri != null && selection != null) {
                Cursor cursor = cr.query(uri, new String[]{"_data", "_size"}, "mime_type= ?", new String[]{selection}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        File file = new File(cursor.getString(0));
                        // Only rows whose file exists and can be executed add their _size value to
                        // the total.
                        if (file.exists() && file.canExecute()) {
                            totalSize += cursor.getLong(1);
                        }
                    } while (cursor.moveToNext());
                    // This is the sign of the total: 1 for positive, 0 for zero and -1 for
                    // negative. For example, sizes of 100 and 50 give a total of 150 and a sign of
                    // 1.
                    int hasValue = totalSize > 0L ? 1 : (totalSize == 0L ? 0 : -1);
                    // Any nonzero total produces an entry, but only a positive total is reported
                    // to the listener.
                    if (hasValue != 0) {
                        OneLevelGarbageInfo systemCacheInfo = new OneLevelGarbageInfo();
                        systemCacheInfo.setAllChecked(true);
                        systemCacheInfo.setGarbageType(GarbageType.TYPE_OTHER);
                        systemCacheInfo.setTotalSize(totalSize);
                        systemCacheInfo.setAppGarbageName("系统垃圾");
                        systemCacheInfo.setDescp("建议清理");
                        systemCacheList.add(systemCacheInfo);
                        if (finder.listener != null && hasValue > 0) {
                            finder.listener.addFound(totalSize);
                            if (systemCacheInfo.isAllChecked()) {
                                finder.listener.addChecked(totalSize);
                            }
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                systemCacheList = null;
            }
            task.scanner.systemGarbage = systemCacheList;
        }

        tracker.trackEnd("type_system");
        task.scanner.handler.sendEmptyMessage(2);
    }
}
