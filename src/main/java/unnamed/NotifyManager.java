package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Posts and cancels the app's notifications on the channel that their NotifyParams name. The two
 * flags of registerParams and notify are the callers' own; channels and posts don't depend on them.
 */
public final class NotifyManager {

    private static NotifyManager instance;

    private final Context context;

    private NotifyManager(Context context) {
        this.context = context;
    }

    public static synchronized NotifyManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the instance. Synchronized, so concurrent calls
        // see one instance.
        if (instance == null || instance.context != app) {
            instance = new NotifyManager(app);
        }
        return instance;
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Creates (or updates) the params' channel. */
    public void registerParams(NotifyParams params, boolean first, boolean second) {
        // Channels exist only from Android 8.0; on earlier systems this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If the id already exists, the system keeps the user's settings for that channel
            // instead of recreating it.
            manager().createNotificationChannel(
                    new NotificationChannel(params.channelId, params.channelName, params.importance));
        }
    }

    /** Posts the builder's notification under tag and id, on the params' channel. */
    public void notify(String tag, int id, NotifyParams params, Notification.Builder builder,
                       boolean first, boolean second) {
        // The channel is registered first, because from Android 8.0 a notification on a missing
        // channel is not shown.
        registerParams(params, first, second);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(params.channelId);
        }
        // The tag and id together identify the notification. Posting the same pair replaces the
        // earlier one, and cancel needs that pair.
        manager().notify(tag, id, builder.build());
    }

    public void cancel(String tag, int id) {
        manager().cancel(tag, id);
    }
}
