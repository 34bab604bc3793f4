package com.lorvaria.cleaner.widget.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.Display;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.RomUtils;
import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppConfig;
import unnamed.AppConfigProvider;
import unnamed.AppContextHolder;
import unnamed.AppSettingsKt;
import unnamed.AppStateHolder;
import unnamed.EventStats;
import unnamed.IconResources;
import unnamed.MiscHelpers;
import unnamed.NotifyFuncPool;
import unnamed.NotifyManager;
import unnamed.NotifyParams;
import unnamed.PrefsStore;
import unnamed.RefreshNotifyTask;
import unnamed.ShowNotifyTask;
import unnamed.StringDecryptor;
import unnamed.BoostHelper;
import unnamed.TimeCompare;

/**
 * 新版通知栏管理类
 */
public class NewNotificationManager {

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void ensureNotificationChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecryptor.decrypt(""));
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);

        if (channel == null) {
            return;
        }

        // 若常驻通道已被关闭，切换到一个仍开启的通道
        if (channel.getImportance() <= 0) {
            for (NotificationChannel item : notificationManager.getNotificationChannels()) {
                if (item.getImportance() > 0) { // 找到有效的状态
                    channelId = item.getId(); // 重新设置通道id
                    lastChannelId = item.getId();
                    break;
                }
            }
        }
    }

    public Notification.Builder builder;

    public NewNotificationManager() {
        if (notifyParams == null) {
            notifyParams = new NotifyParams(channelId, StringDecryptor.decrypt(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 默认使用高重要性
                notifyParams.importance = NotificationManager.IMPORTANCE_HIGH;
            }
        }
        NotifyManager.getInstance(CommonApp.getInstance().getAppContext()).registerParams(notifyParams, true, true);
        // 注册路由接收器
        RouterBroadcastReceiver routerBroadcastReceiver = new RouterBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(receiverAction);
        Context appContext = CommonApp.getInstance().getAppContext();
        appContext.registerReceiver(routerBroadcastReceiver, intentFilter);

        intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecryptor.decrypt(""));

        buildBaseBuilder();
        attachContentView();
    }

    public static final String receiverAction = StringDecryptor.decrypt("");

    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            if (null == intent) {
                return;
            }
            // 仅比对动作，不做进一步处理
            receiverAction.equals(intent.getAction());
        }
    }


    /**
     * 开启通知任务
     */
    public void startNotification() {
        // 隐私状态满足条件时不启动通知
        if (AppStateHolder.isPrivacyAccepted() && AppStateHolder.isPrivacyFlag) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && RomUtils.isVivo()) {
            // 检查常驻通道
            ensureNotificationChannel(CommonApp.getInstance().getAppContext());
        }
        String action = StringDecryptor.decrypt("");
        // 1. 刷新通知
        refreshNotification(action);

        // 2. 显示通知
        if (AppConfigProvider.getInstance().getConfig().isNotifyBlocked()) {
            return;
        }
        showNotification(action);
    }

    public static NewNotificationManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final NewNotificationManager INSTANCE = new NewNotificationManager();
    }

    //构造builder
    public final void buildBaseBuilder() {
        Intent intent = new Intent(receiverAction);
        Context context = CommonApp.getInstance().getAppContext();
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        builder = new Notification.Builder(CommonApp.getInstance().getAppContext())
                .setPriority(Notification.PRIORITY_MAX)
                .setOnlyAlertOnce(true)
                .setSmallIcon(IconResources.notifyIcons.smallIcon)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setShowWhen(true)
                .setVibrate(new long[]{0})
                .setLights(0, 0, 0)
                .setSound(null)
                .setContentIntent(pendingIntent)
                .setExtras(bundle);

        if (!RomUtils.isXiaomi()) {
            builder.setGroup(groupKey)
                    .setGroupSummary(true);
        }
    }

    public NotificationViewNew notificationView;

    public NotificationViewNew getNotificationView() {

        return notificationView;
    }

    public NotificationViewNew getOrCreateNotificationView() {
        if (notificationView == null) {
            int layoutResId = R.layout.notification_view_big_layout;
            if (RomUtils.isXiaomi()) {
                layoutResId = R.layout.notification_view_small_layout;
            }
            notificationView = new NotificationViewNew(layoutResId);
        }
        return notificationView;
    }

    public final void attachContentView() {
        notificationView = getOrCreateNotificationView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        if (null != notificationView) {
            builder.setContent(notificationView);// 加入通知栏组件
        }
    }


    public void showNotification(String action) {
        // 先取消旧的通知
        try {
            NotifyManager.getInstance(AppContextHolder.getApplication()).cancel(StringDecryptor.decrypt(""), 9966);
        } catch (Exception e) {
            // 忽略取消失败
        }
        StringDecryptor.decrypt("");
        int requestCode = notifyId + 1;

        final RemoteViews views = new RemoteViews(AppContextHolder.getApplication().getPackageName(), R.layout.notification_view2_layout);

        Intent intent = new Intent(CommonApp.getInstance().getAppContext(), AppConfigProvider.getInstance().getConfig().getMainActivityClass());
        intent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Application application = AppContextHolder.getApplication();
        PushAutoTrackHelper.hookIntentGetActivity(application, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent clickIntent = PendingIntent.getActivity(application, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(clickIntent, application, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.notify_layout, clickIntent);

        Context context = CommonApp.getInstance().getAppContext();
        Intent broadcastIntent = new Intent(receiverAction);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(contentIntent, context, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        Notification.Builder builder = new Notification.Builder(CommonApp.getInstance().getAppContext())
                .setGroup(groupId)
                .setPriority(Notification.PRIORITY_MAX)
                .setOnlyAlertOnce(true)
                .setSmallIcon(IconResources.notifyIcons.smallIcon)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setShowWhen(true)
                .setVibrate(new long[]{0})
                .setLights(0, 0, 0)
                .setSound(null)
                .setContentIntent(contentIntent)
                .setExtras(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        builder.setContent(views);// 加入通知栏组件
        notifyParams.channelId = channelId;
        // 特定动作时上报展示事件
        if (action.equals(StringDecryptor.decrypt(""))) {
            EventStats.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
        MiscHelpers.decryptThree("kh0nLeEvd26n2gyTXZpvmhSMBhmjrI1KvvmKhcsd2No=", "YYERWrHPmTHYzzXaP6mKRFv/XIqJbD1C0oyqkXnGYSY=", "JnkcTeRx538/A5JwMHmln549ubCR+7nuDT3zexcMdnA=");
        NotifyManager.getInstance(AppContextHolder.getApplication()).notify(StringDecryptor.decrypt(""), 9966, notifyParams, builder, false, true);
        // 发送一次新版任务
        BoostHelper.postDelayedOnMain(new ShowNotifyTask(action), 1000);

    }

    public void refreshNotification(String action) {
        try {
            NotifyManager.getInstance(AppContextHolder.getApplication()).cancel(notifyTag, notifyId);
        } catch (Exception e) {
            // 忽略取消失败
        }

        NotificationViewNew.Companion.setCurrentAction(action);
        if (notificationView != null) {
            // 停止旧视图上的刷新任务
            Handler refreshHandler = notificationView.refreshHandler;
            if (refreshHandler != null) {
                refreshHandler.removeCallbacks(notificationView);
            }
            Handler workHandler = notificationView.workHandler;
            if (workHandler != null) {
                workHandler.removeCallbacksAndMessages(null);
            }
            notificationView = null;
        }

        buildBaseBuilder(); // 重建基础的Builder
        attachContentView(); // 挂载View
        if (notificationView != null) { // 有自定义View时才设置内容

            if (!TimeCompare.isSameTime(PrefsStore.getLong(NotificationViewNew.dateKey, 0L), System.currentTimeMillis())) {
                PrefsStore.putLong(NotificationViewNew.dateKey, System.currentTimeMillis());
                PrefsStore.putBoolean(NotificationViewNew.shownKey, false);
                PrefsStore.putInt(NotificationViewNew.showCountKey, 0);
                PrefsStore.putInt(NotificationViewNew.clickCountKey, 0);
                // 更换样式
                int tempId = PrefsStore.getInt(NotificationViewNew.styleKey);
                if (tempId >= 6) { // 循环选
                    tempId = 0;
                } else {
                    tempId = PrefsStore.getInt(NotificationViewNew.styleKey, -1) + 1;
                }
                PrefsStore.putInt(NotificationViewNew.styleKey, tempId);
            }

            // 显示通知栏样式
            if (PrefsStore.getBoolean(NotificationViewNew.shownKey)) {
                // 显示通知栏
                notificationView.setViewVisibility(R.id.notify_layout, View.VISIBLE);
                // 隐藏小组件
                notificationView.setViewVisibility(R.id.ivWidget, View.GONE);

                notificationView.setViewVisibility(R.id.llNotification,View.VISIBLE);

                notificationView.updateContent();
                long currentTime = System.currentTimeMillis();
                long lastRefreshTime = PrefsStore.getLong("KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME", 0L);
                if (currentTime - lastRefreshTime >= 6 * DateUtils.HOUR_IN_MILLIS) {
                    currentTime = System.currentTimeMillis();
                    PrefsStore.putLong("KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME", currentTime);
                    NotifyFuncItem nextFuncItem = NotifyFuncPool.nextFuncItem(1);
                    notificationView.setFunBackground(nextFuncItem.getPath(), R.id.notify_bg_fun1, nextFuncItem.getJumpRootKey());
                    notificationView.setImageViewResource(R.id.notify_fun_icon1, nextFuncItem.getIcon());
                    notificationView.setTextViewText(R.id.notify_fun_name1, nextFuncItem.getName());

                    nextFuncItem = NotifyFuncPool.nextFuncItem(2);
                    notificationView.setFunBackground(nextFuncItem.getPath(), R.id.notify_bg_fun2, nextFuncItem.getJumpRootKey());
                    notificationView.setImageViewResource(R.id.notify_fun_bg2, notificationView.defaultBgRes);
                    notificationView.setImageViewResource(R.id.notify_fun_icon2, nextFuncItem.getIcon());
                    notificationView.setTextViewText(R.id.notify_fun_name2, nextFuncItem.getName());
                }
                // 展示次数不超过10次时上报
                if (AppSettingsKt.getResidentNotificationShowNum() <= 10) {
                    EventStats.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    AppSettingsKt.setResidentNotificationShowNum(AppSettingsKt.getResidentNotificationShowNum() + 1);
                }

            } else {
                if (PrefsStore.getInt(NotificationViewNew.showCountKey) == 0) {
                    EventStats.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    PrefsStore.putInt(StringDecryptor.decrypt(""), PrefsStore.getInt(StringDecryptor.decrypt("")) + 1);
                }
                // 隐藏通知栏
                notificationView.setViewVisibility(R.id.notify_layout, View.GONE);
                // 显示小组件
                notificationView.setViewVisibility(R.id.ivWidget, View.VISIBLE);

                notificationView.setViewVisibility(R.id.llNotification,View.VISIBLE);
                //设置样式
                int idIndex = PrefsStore.getInt(NotificationViewNew.styleKey, 0);
                switch (idIndex) {
                    case 0:
                        notificationView.setImageViewResource(R.id.ivWidget, RomUtils.isXiaomi() ? R.drawable.ic_new_notification_1 : R.drawable.ic_new_notification_01);
                        break;
                    case 1:
                        notificationView.setImageViewResource(R.id.ivWidget, RomUtils.isXiaomi() ? R.drawable.ic_new_notification_2 : R.drawable.ic_new_notification_02);
                        break;
                    case 2:
                        notificationView.setImageViewResource(R.id.ivWidget, RomUtils.isXiaomi() ? R.drawable.ic_new_notification_3 : R.drawable.ic_new_notification_03);
                        break;
                    case 3:
                        notificationView.setImageViewResource(R.id.ivWidget, RomUtils.isXiaomi() ? R.drawable.ic_new_notification_4 : R.drawable.ic_new_notification_04);
                        break;
                    case 4:
                        notificationView.setImageViewResource(R.id.ivWidget, RomUtils.isXiaomi() ? R.drawable.ic_new_notification_5 : R.drawable.ic_new_notification_05);
                        break;
                    case 5:
                        notificationView.setImageViewResource(R.id.ivWidget, RomUtils.isXiaomi() ? R.drawable.ic_new_notification_6 : R.drawable.ic_new_notification_06);
                        break;
                    case 6:
                        notificationView.setImageViewResource(R.id.ivWidget, RomUtils.isXiaomi() ? R.drawable.ic_new_notification_7 : R.drawable.ic_new_notification_07);
                        break;
                }

                //设置跳转
                Intent widgetIntent = null;


                Context context = CommonApp.getInstance().getAppContext();
                widgetIntent = new Intent(context, AppConfigProvider.getInstance().getConfig().getMainActivityClass());
                widgetIntent.putExtra(StringDecryptor.decrypt(""), NotificationViewNew.Companion.getCurrentAction() + StringDecryptor.decrypt(""));
                widgetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                widgetIntent.putExtra(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
                widgetIntent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

                Application application = AppContextHolder.getApplication();
                PushAutoTrackHelper.hookIntentGetActivity(application, 99644, widgetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent contentIntent = PendingIntent.getActivity(application, 99644, widgetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, application, 99644, widgetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                notificationView.setOnClickPendingIntent(R.id.ivWidget, contentIntent);

                // 小组件埋点
                if (PrefsStore.getInt(NotificationViewNew.clickCountKey) == 0) {
                    EventStats.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    PrefsStore.putInt(StringDecryptor.decrypt(""), PrefsStore.getInt(StringDecryptor.decrypt("")) + 1);

                }

            }
        }
        if (action.equals(StringDecryptor.decrypt(""))) {
            EventStats.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
        this.notifyParams.channelId = channelId;
        MiscHelpers.decryptThree("kh0nLeEvd26n2gyTXZpvmhSMBhmjrI1KvvmKhcsd2No=", "YYERWrHPmTHYzzXaP6mKRFv/XIqJbD1C0oyqkXnGYSY=", "JnkcTeRx538/A5JwMHmln549ubCR+7nuDT3zexcMdnA=");
        NotifyManager.getInstance(AppContextHolder.getApplication())
                .notify(notifyTag, notifyId, notifyParams, builder, false, true);
        BoostHelper.postDelayedOnMain(new RefreshNotifyTask(action), 1000);
    }

    public String groupKey = MiscHelpers.appendDecoded("h0mpXWetsByXF2I326qH3g==", MiscHelpers.newBuilderWith(defaultNotifyIdText));
    public String groupId = MiscHelpers.appendDecoded("iZaojwEhuTmogwwfXr4nzw==", MiscHelpers.newBuilderWith(defaultNotifyIdText));
    public static final int defaultNotifyId = AppConfig.Companion.notificationSrcId;
    public static final String defaultNotifyIdText = String.valueOf(defaultNotifyId);
    public String notifyTag = defaultNotifyIdText;
    public int notifyId = defaultNotifyId;
    public NotifyParams notifyParams = null;
    public static String lastChannelId = "";

    public static String channelId = StringDecryptor.decrypt("");

    public static class DisplayChangeListener implements DisplayManager.DisplayListener {

        public long lastCheckTime;

        public final Context context;

        public DisplayChangeListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDisplayAdded(int displayId) {

        }

        @Override
        public void onDisplayChanged(int displayId) {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(StringDecryptor.decrypt(""));
            Display display = displayManager.getDisplay(displayId);
            if (display != null) {
                if (display.getState() == Display.STATE_ON) { // 当屏幕亮
                    if (MiscHelpers.currentTimeAfterKeys("kh0nLeEvd26n2gyTXZpvmhSMBhmjrI1KvvmKhcsd2No=", "hGghST/zqef7fpa4MuOoyQ==") - lastCheckTime >= DateUtils.MINUTE_IN_MILLIS * 15) {
                        lastCheckTime = System.currentTimeMillis();
                        NewNotificationManager manager = getInstance();
                        String action = StringDecryptor.decrypt("");
                        if (!AppStateHolder.isPrivacyAccepted() || !AppStateHolder.isPrivacyFlag) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && RomUtils.isVivo()) {
                                ensureNotificationChannel(CommonApp.getInstance().getAppContext());
                            }
                            manager.refreshNotification(action);
                            if (!AppConfigProvider.getInstance().getConfig().isNotifyBlocked()) {
                                manager.showNotification(action);
                            }
                        }
                    }
                } else if (display.getState() == Display.STATE_OFF) { // 当屏幕灭
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                }
            }
        }

        @Override
        public void onDisplayRemoved(int displayId) {

        }
    }

    public static void registerDisplayListener(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(StringDecryptor.decrypt(""));
        displayManager.registerDisplayListener(new DisplayChangeListener(context), null);
    }

}
