package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/** Watches the device's videos and keeps when and where they last changed. */
public final class VideoObserver {

    public ContentResolver resolver;
    /**
     * Volatile so that a thread other than the main one sees the latest write.
     */
    public volatile Uri lastChanged;
    public volatile long lastChangeTime;

    /**
     * Bound to the main looper's handler, so onChange always runs on the main thread.
     */
    public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            lastChanged = uri;
            lastChangeTime = System.currentTimeMillis();
        }
    };
}
