/*
 * Sets up the app at start. Every process initializes blankj Utils and reads its own process name.
 * Only the main process then builds one AppLifecycleHelper, registers it with activity callbacks,
 * updates launch timestamps, starts the ad SDK twice with one shared parameter object, and adds an
 * activity tracker that uses that same object. showLaunchAd opens the launch ad screen through
 * ARouter, except on audit channels, where it switches ForegroundAdHelper off instead.
 */
package com.lorvaria.cleaner.application.base;

import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.LogUtils;

import unnamed.ActivityChecks;
import unnamed.ActivityLifecycleTracker;
import unnamed.AdStepTracker;
import unnamed.AppInitializer;
import unnamed.AppActivityLifecycleCallbacks;
import unnamed.AppLifecycleHelper;
import unnamed.AppSettingsKt;
import unnamed.DebugChecker;
import unnamed.ForegroundAdHelper;
import unnamed.ProcessHelper;

public class BaseApplication extends MultiDexApplication {

    /**
     * Simple name of ForegroundAdHelper, not of this class; used by showLaunchAd's logging and
     * returned by getLogTag.
     */
    public static final String logTag = ForegroundAdHelper.class.getSimpleName();
    public static boolean flag = false;
    public long startTime = -1;
    public String processName = "";
    public int counter = 0;

    public BaseApplication() {

        System.currentTimeMillis();
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // The ad SDK's start hands this application to blankj's Utils: every reader sees it first.
        Utils.init(this);
        // Needs the Utils.init call above, because Utils.getApp returns the application that init
        // stored; the name found here decides whether the setup below runs.
        processName = ProcessHelper.getCurrentProcessName(Utils.getApp());
        // Only the process whose name equals the package name does the lifecycle and ad setup; any
        // other process stops after Utils.init.
        if (getPackageName().equals(processName)) {
            //自定义应用生命周期监听
            if (AppLifecycleHelper.instance == null) {
                // The unlocked null test skips the lock once an instance exists, and the repeated
                // test inside the lock keeps two threads from each building one; a failure is
                // rethrown, so onCreate fails with it.
                try {
                    synchronized (AppLifecycleHelper.class) {
                        if (AppLifecycleHelper.instance == null) {
                            AppLifecycleHelper.instance = new AppLifecycleHelper(this);
                        }
                    }
                } catch (Throwable e) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    throw e;
                }
            }
            AppLifecycleHelper applifecycle = AppLifecycleHelper.instance;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            //应用生命周期注册
            applifecycle.register();
            //注册 Activity 生命周期监听
            registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks(this, applifecycle));
            AppSettingsKt.updateLaunchTimestamps();
            // The ad SDK: its light pre-init, then its full init (there is no consent screen here).
            AdStepTracker params = new AdStepTracker(CommonApp.getInstance().getChannel(),
                    String.valueOf(AppUtils.getAppVersionCode()), AppUtils.getAppVersionName(), DebugChecker.isDebug());
            AppInitializer.init(this, true, params);
            AppInitializer.init(this, false, params);
            // Registered after both init calls and given the same params instance, so it sees the
            // channel and version values the SDK was started with.
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(params));
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public final void showLaunchAd(boolean backToHome) {

        //审核模式下不触发后台回前台开屏广告
        if (ActivityChecks.isAuditChannel(CommonApp.getInstance().getChannel())) {
            LogUtils.logi(logTag, "审核模式，不触发后台回前台广告");
            // On an audit channel each call disables ForegroundAdHelper and returns before any
            // navigation, so no launch ad screen opens.
            ForegroundAdHelper.getInstance().setEnabled(false);
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }
            return;
        }
        LogUtils.logi(logTag, "===触发后台回前台展示开屏广告===");
        ARouter.getInstance().build("/launch/LaunchAdActivity").
                        withBoolean("is_back_to_home", backToHome).
                        withBoolean("BACK_INDEX_FROM_HOT_TYPE", true).
                        navigation()
        ;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static String getLogTag() {

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
        return logTag;
    }

    public static long getStartTime(BaseApplication application) {

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        // Reads the field of the given instance, so a null application throws
        // NullPointerException.
        return application.startTime;
    }
}
