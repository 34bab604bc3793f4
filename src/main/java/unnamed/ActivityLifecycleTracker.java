package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.standard.CheckStandardDialog;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public int startedCount;
    public final
    AdLifecycleManager manager;

    public boolean firstResume = true;

    public static WeakReference<Activity> activityRef;

    public ActivityLifecycleTracker(AdStepTracker adStepTracker) {
        if (adStepTracker != null) {
            if (0x4000000l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        String config = null;
        if (TextUtils.isEmpty(config)) {
            manager = null;
            return;
        }

        manager = new AdLifecycleManager(null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        activity.getLocalClassName();
        trackActivity(activity);

        if (manager != null) {
            if (manager.isTarget(activity)) {
                manager.setActive(true);
                manager.start();
                for (int i = 0; i < 10; i++) {

                }
            } else {
                for (int i = 0; i < 10; i++) {

                }
            }
        }

        if (firstResume) {
            firstResume = false;
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityRef != null && activityRef.get() == activity) {
            activityRef.clear();
        }

        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        activity.getLocalClassName();
        trackActivity(activity);

        if (!AdGlobals.isCheckEnabled()) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            AdStateHolder.getInstance();
            if (AdStateHolder.instance.checked) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            } else {
                if (AdStateHolder.instance.firstResumeTime <= 0) {
                    // 初始化状态
                    AdStateHolder.instance.firstResumeTime = SystemClock.elapsedRealtime();
                } else {
                    // 评估前台时长
                    long currentTime = SystemClock.elapsedRealtime();
                    long alive = currentTime - AdStateHolder.instance.firstResumeTime;
                    if (alive > 20000) {
                        SharedPrefs sharedPrefs = new SharedPrefs(activity.getApplicationContext(), StringDecryptor.decrypt(""));
                        boolean dialogShown = sharedPrefs.getBoolean(StringDecryptor.decrypt(""));
                        AdStateHolder.instance.checked = dialogShown;
                        if (!dialogShown) {
                            AdStateHolder.instance.checked = true;
                            if (!AdStateHolder.instance.isStandard()) {
                                CheckStandardDialog standardDialog = new CheckStandardDialog(activity);
                                AdStateHolder.getInstance();
                                StringBuffer buffer = new StringBuffer();
                                int count = 0;
                                for (AdStateHolder.Record record : AdStateHolder.instance.records) {
                                    if (count != 0) {
                                        buffer.append("\n");
                                    }
                                    count++;
                                    buffer.append(record.toString());
                                }
                                String records = buffer.toString();
                                if (0x4000000l > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                standardDialog.message = records;
                                standardDialog.show();
                                for (int i = 0; i < 10; i++) {

                                }
                            }
                            sharedPrefs.putBoolean(StringDecryptor.decrypt(""), true);
                        }
                    }
                }
                if (0x4000000l > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }

        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        activity.getLocalClassName();
        trackActivity(activity);
        this.startedCount++;
        if (this.startedCount == 1) {
            //从后台切换到前台逻辑
            AppSession.getInstance().onForeground();
            EventBus.getDefault().post(new AppStateEvent(AppStateEvent.FOREGROUND));
            IUserService userService = ServiceLocator.get(IUserService.class);
            userService.checkDelayLogin();
        }

        if (manager != null) {
            manager.recordStart(activity);
        }

        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.startedCount--;
        if (this.startedCount == 0) {
            EventBus.getDefault().post(new AppStateEvent(AppStateEvent.BACKGROUND));
        }

        if (manager == null) {
            return;
        }

        boolean started = manager.isStarted();
        if (!started) {
            if (0x4000000l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        manager.snapshot = manager.takeSnapshot();
        if (this.startedCount == 0) {
            boolean ignored = manager.isIgnored(activity.getClass().getSimpleName());
            if (ignored) {
                StringDecryptor.decrypt("");
                activity.getClass().getSimpleName();
                for (int i = 0; i < 10; i++) {

                }
                return;
            }
            StringDecryptor.decrypt("");
            manager.inBackground = true;
            // 启动状态监测
            ScheduledTask scheduledTask = manager.monitorTask;
            scheduledTask.handler.removeMessages(3);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            scheduledTask.running = true;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            scheduledTask.runnable.run();
            if (!scheduledTask.scheduled) {
                scheduledTask.scheduleNext();
            }

            if (0x4000000l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        StringDecryptor.decrypt("");
        manager.checkState();
        StringDecryptor.decrypt("");
        for (int i = 0; i < 10; i++) {

        }
        for (int i = 0; i < 10; i++) {

        }
    }

    public final void trackActivity(Activity activity) {
        if (null != activityRef && activityRef.get() != activity) {
            activityRef.clear();
        }

        if (null == activityRef || activityRef.get() == null) {
            activityRef = new WeakReference<>(activity);
        }
        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
