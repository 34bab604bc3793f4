package com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.home.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import configserver.ConfigServer;
import unnamed.AppEnvironment;
import unnamed.IconResources;
import unnamed.PrefsStore;
import unnamed.ScanFlags;

@RunWith(RobolectricTestRunner.class)
// Lottie plays only in a shown window, which the native graphics mode gives.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewPowerSavingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    /**
     * Started once for the class and shared by all its tests.
     */
    private static ConfigServer server;

    /** The config server's stand-in with its data file, which holds the screen's ad slots. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ConfigServer.start(ConfigServer.DATA);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(app);
        // Lottie reads its assets on this thread; the result still comes through the main looper.
        LottieTask.EXECUTOR = Runnable::run;
        // Frames come as the clock moves on, not all at once when the looper idles.
        ShadowChoreographer.setPaused(true);
    }

    private NewPowerSavingActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_power_saving).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(NewPowerSavingActivity.class, next).setup().get();
    }

    /** Moves the clock on in steps of 50 ms: one animation frame each (idleFor jumps to its end in one frame). */
    private void play(long millis) {
        // 2500 ms gives 50 steps. A length that is not a multiple of 50 rounds up to the next
        // step.
        for (long t = 0; t < millis; t += 50) {
            main.idleFor(Duration.ofMillis(50));
        }
    }

    private int visibility(NewPowerSavingActivity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void runsItsThreeAnimationsToTheResultPage() {
        // Level 30 of scale 50 is 60 percent, which is the value expected in the prefs below.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 50));
        NewPowerSavingActivity screen = openFromHome();
        play(2500);
        assertEquals(View.GONE, visibility(screen, R.id.lv_new_power_saving_scaning));
        assertEquals(View.VISIBLE, visibility(screen, R.id.view_new_power_save_finish));
        // The result page must quote the same number the screen shows.
        String count = String.valueOf(NewPowerSavingActivity.Companion.getRandomIndex());
        assertEquals(count, ((TextView) screen.findViewById(R.id.app_count)).getText().toString());
        play(1100);
        assertEquals(View.GONE, visibility(screen, R.id.view_new_power_save_finish));
        assertEquals(View.VISIBLE, visibility(screen, R.id.view_new_power_save_optimize_lottie));
        assertEquals(View.VISIBLE, visibility(screen, R.id.list_item1));
        // The optimize animation is still running, so no result page has opened yet.
        assertNull(shadowOf(screen).getNextStartedActivity());
        play(1600);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(count + "个", result.getStringExtra("msgValue"));
        assertEquals("电量优化", result.getStringExtra("msgTitle"));
        assertTrue(screen.isFinishing());
        assertTrue(AppEnvironment.getInstance().getLastPowerSavingTime() > 0);
        assertTrue(AppEnvironment.getInstance().getLastPowerUserSavingTime() >= AppEnvironment.getInstance().getLastPowerSavingTime());
        assertEquals(60, PrefsStore.getInt("power_saving_battery_level", -1));
        // Later ends (the screen closing cancels its animations) open no second result page.
        play(5000);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void backAndTheBackIconEndTheScreenWithoutAResult() {
        List<Object> abandoned = new ArrayList<>();
        // Collects what is published under this key. Each of the two screens must add exactly one
        // item on leaving.
        IconResources.of("30045").subscribe(abandoned::add);
        for (boolean byIcon : new boolean[]{false, true}) {
            NewPowerSavingActivity screen = openFromHome();
            // Set after opening, so the check below shows that leaving clears it.
            ScanFlags.inProgress = true;
            play(500);
            if (byIcon) {
                screen.findViewById(R.id.icon_power_saving_white_back).performClick();
            } else {
                screen.onBackPressed();
            }
            // Long enough for any animation still running to end. No result page may open.
            play(10_000);
            assertTrue(screen.isFinishing());
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertFalse(ScanFlags.inProgress);
        }
        assertEquals(2, abandoned.size());
    }

    @Test
    public void showsItsSlotsAdWhenTheDefaultSourceFills() throws Exception {
        // Cleared in finally so that later tests see the default source unset.
        System.setProperty("lorvaria.ad.DEFAULT", "fill");
        try {
            FrameLayout slot = openFromHome().findViewById(R.id.fl_ad);
            // The slot's config may still be on its way from the server (a worker thread): the clock
            // moves on a frame at a time, in real time, until the ad shows (10 s at most).
            long end = System.currentTimeMillis() + 10_000;
            while (slot.getChildCount() == 0 && System.currentTimeMillis() < end) {
                main.idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            // The loop also ends at the deadline, so a missing ad fails here.
            assertEquals(1, slot.getChildCount());
            assertEquals("AD DEFAULT", ((TextView) slot.getChildAt(0)).getText().toString());
        } finally {
            System.clearProperty("lorvaria.ad.DEFAULT");
        }
    }
}
