package unnamed;

import android.app.NotificationManager;

/** The channel that a notification is posted on: its id, name and importance. */
public class NotifyParams {
    /**
     * Not final, unlike the name, so the id can be changed after construction.
     */
    public String channelId;
    public final String channelName;
    /**
     * Stays IMPORTANCE_DEFAULT unless the caller sets it before use.
     */
    public int importance = NotificationManager.IMPORTANCE_DEFAULT;

    public NotifyParams(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
