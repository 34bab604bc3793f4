package com.elravo.pushactivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.R;
import com.velratix.notification.PushNotificationManager;

import org.json.JSONObject;

import unnamed.IconResources;

/** Shows the push config's desktop message (its "desktop" title and content), if it holds one, as a notification that opens the app. */
public final class PushDesktopNotificationManager {

    public static final String CHANNEL_ID = "push";
    public static final int NOTIFICATION_ID = 3001;

    public static void checkAndShow() {
        JSONObject config = PushNotificationManager.pushConfig;
        JSONObject desktop = config == null ? null : config.optJSONObject("desktop");
        if (desktop == null) {
            return;
        }
        Context context = CommonApp.getInstance().getAppContext();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, NOTIFICATION_ID,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(IconResources.notifyIcons.smallIcon)
                .setContentTitle(desktop.optString("title"))
                .setContentText(desktop.optString("content"))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
