package com.lorvaria.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.application.base.BaseApplication;
import com.lorvaria.cleaner.launch.LaunchAdActivity;
import com.lorvaria.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import unnamed.AppLifecycleHelper;
import unnamed.ForegroundAdHelper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private BaseApplication app;

    @Before
    public void setUp() {
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The tests of one run share static state: the app of this test is the one that runs.
        Utils.init(app);
        // A static singleton that a test may turn off, so each test starts with it on.
        ForegroundAdHelper.getInstance().setEnabled(true);
    }

    @After
    public void tearDown() {
        // The next test's app starts as a new process would, with no helper yet.
        AppLifecycleHelper.instance = null;
    }

    /** The app goes to the background from the home screen and comes back. */
    private Intent leaveAndReturn() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Both the stop and the UI_HIDDEN trim are given, as a phone sends them when the app
        // leaves the screen.
        home.pause().stop();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // Starting the same screen again is the return to the foreground.
        home.start();
        // Null when the return opens nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void returnToForegroundOpensLaunchAd() {
        Intent intent = leaveAndReturn();
        assertEquals(LaunchAdActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("BACK_INDEX_FROM_HOT_TYPE", false));
        // The default is true, so false here means the extra was put as false.
        assertFalse(intent.getBooleanExtra("is_back_to_home", true));
        // Opened that way, the launch screen goes back to the screen that was open.
        LaunchAdActivity launch = Robolectric.buildActivity(LaunchAdActivity.class, intent).setup().get();
        // 6 s covers the launch screen's 5 s bar with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(launch.isFinishing());
        // It finishes without starting another screen.
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void auditChannelShowsNoLaunchAd() {
        // The channel is read from the manifest's meta-data, and it is set before the app leaves
        // and returns.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "audit");
        assertNull(leaveAndReturn());
        // The audit channel also turns the helper off.
        assertFalse(ForegroundAdHelper.getInstance().isEnabled());
    }

    @Test
    public void otherProcessRegistersNothing() {
        // Cleared so that the assert sees only what this onCreate made.
        AppLifecycleHelper.instance = null;
        ShadowApplication.setProcessName(app.getPackageName() + ":push");
        app.onCreate();
        // Restored before the assert, so a failure does not leave the name set for later tests.
        ShadowApplication.setProcessName(app.getPackageName());
        assertNull(AppLifecycleHelper.instance);
    }

    @Test
    public void launcherReachesHomeScreen() {
        LaunchAdActivity launch = Robolectric.buildActivity(LaunchAdActivity.class).setup().get();
        ProgressBar bar = launch.findViewById(R.id.startup_progress);
        assertTrue(bar.isShown());
        assertEquals(100, bar.getMax());
        // Slot "20"'s ad fails (no network fills here) or the bar runs out after its 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(launch.isFinishing());
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = home.findViewById(android.R.id.content);
        assertTrue(root.isShown());
        assertEquals("Lorvaria Cleaner", home.getString(R.string.app_name));
    }
}
