package unnamed;

import android.os.SystemClock;

import java.util.UUID;

/**
 * The app's use session for the ad SDK: it starts with the SDK and again when the app comes back
 * after more than 30 minutes away.
 */
public final class AppSession {

    /**
     * 30 minutes in milliseconds, i.e. 1,800,000, measured against elapsedRealtime.
     */
    public static final long TIMEOUT = 30 * 60 * 1000L;
    private static final AppSession INSTANCE = new AppSession();

    public String sessionId;
    /**
     * -1 until the first start; validity also needs a session id.
     */
    public long lastActive = -1;

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        sessionId = UUID.randomUUID().toString();
        lastActive = SystemClock.elapsedRealtime();
    }

    /** The app came to the foreground: a session that has run out starts anew. */
    public synchronized void onForeground() {
        if (!isSessionValid()) {
            start();
        } else {
            lastActive = SystemClock.elapsedRealtime();
        }
    }

    public synchronized boolean isSessionValid() {
        // elapsedRealtime ignores wall-clock changes, so setting the clock does not end or extend
        // a session.
        return sessionId != null && SystemClock.elapsedRealtime() - lastActive < TIMEOUT;
    }
}
