package unnamed;

import android.database.sqlite.SQLiteException;

import com.lorvaria.base.utils.LogUtils;

/**
 * Runs Room's invalidation refresh for the stats database, so that a database error there (locked,
 * full, disk) is logged instead of ending the process; the stats uploader retries its own work.
 */
public final class InvalidationRunnableWrapper implements Runnable {

    public final SessionStatUploader uploader;
    private final Runnable runnable;

    public InvalidationRunnableWrapper(SessionStatUploader uploader, Runnable runnable) {
        this.uploader = uploader;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (SQLiteException e) {
            LogUtils.logi("StatUpload", "invalidation refresh failed: " + e);
        }
    }
}
