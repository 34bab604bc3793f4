package unnamed;

import android.database.sqlite.SQLiteException;

import com.lorvaria.base.utils.LogUtils;

/**
 * Stands in for Room's invalidation refresh of the stats database (SessionStatUploader puts it in
 * the tracker's place) and runs it, so that a database error there (locked, full, disk) is logged
 * instead of ending the process.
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
        // Only SQLiteException is caught; other exceptions still propagate. A failed refresh is
        // skipped, not retried here.
        try {
            runnable.run();
        } catch (SQLiteException e) {
            LogUtils.logi("StatUpload", "invalidation refresh failed: " + e);
        }
    }
}
