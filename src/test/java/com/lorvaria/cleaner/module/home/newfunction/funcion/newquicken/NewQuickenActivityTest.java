package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.RunApp;
import com.lorvaria.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Collections;

import unnamed.BoostManager;
import unnamed.MemoryEventHub;

@RunWith(RobolectricTestRunner.class)
// Lottie plays only in a shown window, which the native graphics mode gives.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewQuickenActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app);
        RunApp.addLauncher(app);
        // Both singletons are cleared before and after each test, so no state crosses between
        // tests.
        BoostManager.instance = null;
        MemoryEventHub.instance = null;
    }

    @After
    public void tearDown() {
        BoostManager.instance = null;
        MemoryEventHub.instance = null;
    }

    @Test
    public void homeEntryScansBoostsAndShowsTheResult() throws Exception {
        // One installed package with a running service, which makes the "1" in the expected texts.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName("com.example.game", "com.example.game.Service");
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setServices(Collections.singletonList(service));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_boost).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewQuickenActivity.class.getName(), next.getComponent().getClassName());
        NewQuickenActivity screen = Robolectric.buildActivity(NewQuickenActivity.class, next).setup().get();

        TextView result = screen.findViewById(R.id.tv_boost_result);
        // Up to 300 steps of 100 ms of looper time. The real 10 ms sleep lets the scan's worker
        // threads run.
        for (int i = 0; i < 300 && result.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals("发现 1 个可加速的应用", ((TextView) screen.findViewById(R.id.tv_scan_state)).getText().toString());
        assertTrue(screen.boostStarted);
        assertEquals(View.GONE, screen.findViewById(R.id.boost_scan).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.iv_back).getVisibility());
        assertTrue(result.getText().toString(), result.getText().toString().startsWith("已停止 1 个应用\n释放内存 "));
        // The shadow records the package passed to killBackgroundProcesses, so the boost must have
        // stopped the game.
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
    }
}
