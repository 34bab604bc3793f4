package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.RunApp;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class BoostManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    /**
     * Events are added on the main looper and removed in await. A copy-on-write list lets await
     * remove while iterating.
     */
    private final List<Message> events = new CopyOnWriteArrayList<>();
    private final Handler recorder = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The message is copied because the looper recycles the original after handleMessage
            // returns.
            events.add(Message.obtain(msg));
        }
    };

    @Before
    public void setUp() {
        Utils.init(app);
        RunApp.addLauncher(app);
        // Both singletons are cleared so each test gets a fresh manager and hub. Otherwise
        // handlers from earlier tests would stay registered.
        BoostManager.instance = null;
        MemoryEventHub.instance = null;
    }

    @After
    public void tearDown() {
        BoostManager.instance = null;
        MemoryEventHub.instance = null;
    }

    /** Runs the app's clock on until the event has come, and takes it from the list. */
    private Message await(int what) throws InterruptedException {
        // Up to 200 rounds of 50 ms app time and 10 ms real time. The sleep gives worker threads
        // time to post their results.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Message message : events) {
                if (message.what == what) {
                    events.remove(message);
                    return message;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no event " + what);
    }

    private static PackageInfo packageOf(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    /** Installs the packages and runs a service of each. */
    private void run(String... packages) {
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        for (String name : packages) {
            shadowOf(app.getPackageManager()).installPackage(packageOf(name));
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            service.service = new ComponentName(name, name + ".Service");
            // Each service gets its own pid, starting at 1000.
            service.pid = 1000 + services.size();
            services.add(service);
        }
        shadowOf(am).setServices(services);
    }

    private static List<String> packagesOf(Object apps) {
        List<String> names = new ArrayList<>();
        for (BoostAppInfo app : (ArrayList<BoostAppInfo>) apps) {
            // An app that is listed but not selected is reported as protected.
            names.add(app.getPackageName() + (app.isSelected() ? "" : " (protected)"));
        }
        return names;
    }

    private static ArrayList<AppInfoBean> beans(String name) {
        AppInfoBean bean = new AppInfoBean();
        bean.setPackageInfo(packageOf(name));
        return new ArrayList<>(Arrays.asList(bean));
    }

    private static BoostAppInfo boostApp(String name, long memory) {
        AppProcessInfo process = new AppProcessInfo();
        process.packageInfo = packageOf(name);
        process.setMemorySize(memory);
        return new BoostAppInfo(process);
    }

    @Test
    public void refreshListsRunningAppsWithoutSystemIgnoredWhiteListedOrJustStopped() throws Exception {
        // The system and ignored packages are not listed. com.example.white is left out by the
        // white list, and com.example.stopped because it was just stopped.
        run("com.example.game", "com.android.phone", "android.ext", "com.lorvaria.cleaner", "com.example.white",
                "com.example.stopped", "com.tencent.mm", "com.example.launcher");
        MemoryEventHub.getInstance(app).saveSelection(beans("com.example.white"), true);
        BoostManager manager = BoostManager.getInstance(app);
        manager.addHandler(recorder);
        // A timestamp of now marks the package as just stopped.
        manager.recentlyKilled.put("com.example.stopped", System.currentTimeMillis());

        manager.refresh();

        assertEquals(Arrays.asList("com.example.game", "com.tencent.mm (protected)", "com.example.launcher (protected)"),
                packagesOf(await(30102).obj));
    }

    @Test
    public void whiteListChangesReachTheWorkerAndRelistTheApps() throws Exception {
        run("com.example.game", "com.example.mail");
        BoostManager manager = BoostManager.getInstance(app);
        manager.addHandler(recorder);
        manager.refresh();
        assertEquals(Arrays.asList("com.example.game", "com.example.mail"), packagesOf(await(30102).obj));

        // Saving the selection alone makes the worker list the apps again; refresh is not called.
        MemoryEventHub.getInstance(app).saveSelection(beans("com.example.mail"), true);
        assertEquals(Arrays.asList("com.example.game"), packagesOf(await(30102).obj));

        MemoryEventHub.getInstance(app).saveSelection(beans("com.example.mail"), false);
        assertEquals(Arrays.asList("com.example.game", "com.example.mail"), packagesOf(await(30102).obj));
    }

    @Test
    public void killAppsStopsEachAppAndSendsTheCountTheMemoryAndTheStoppedList() throws Exception {
        BoostManager manager = BoostManager.getInstance(app);
        manager.addHandler(recorder);
        ArrayList<BoostAppInfo> apps = new ArrayList<>(Arrays.asList(boostApp("com.example.a", 100), boostApp("com.example.b", 200)));

        manager.killApps(apps, false);

        // The first event carries the number of apps to stop.
        assertEquals(2, await(30200).arg1);
        Message first = await(30202);
        // Each app then sends its running index and the memory freed so far: 100, then 100 + 200 =
        // 300.
        assertEquals(1, first.arg1);
        assertEquals(100L, first.obj);
        Message second = await(30202);
        assertEquals(2, second.arg1);
        assertEquals(300L, second.obj);
        Message end = await(30201);
        assertEquals(2, end.arg1);
        // The end event hands back the same list.
        assertEquals(apps, end.obj);
        // The shadow keeps only the last package stopped, and b is stopped after a.
        assertEquals("com.example.b", shadowOf(am).getBackgroundPackage());
        assertTrue(manager.recentlyKilled.keySet().containsAll(Arrays.asList("com.example.a", "com.example.b")));
    }

    @Test
    public void temperatureIsReadThenCachedAndUsedMemoryComesFromMemoryInfo() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // The expected used memory is total minus available: 4000 - 1500 = 2500.
        memory.totalMem = 4000;
        memory.availMem = 1500;
        shadowOf(am).setMemoryInfo(memory);
        BoostManager manager = BoostManager.getInstance(app);
        manager.addHandler(recorder);

        manager.collectMemoryAsync();
        manager.updateTemperature();

        assertEquals(30300, await(30300).what);
        double temperature = (Double) await(30301).obj;
        assertTrue(temperature >= 26);
        if (!new File("/sys/class/thermal").isDirectory()) {
            // Without a thermal zone directory, the reading falls between 26 and 30.
            assertTrue(temperature <= 30);
        }
        // Within two minutes the cached value comes back without a new reading.
        manager.temperature = 41.5;
        manager.updateTemperature();
        assertEquals(41.5, (Double) await(30301).obj, 0);
        // The memory is read on BoostHelper's worker thread, which no event of the temperature waits for.
        for (int i = 0; i < 500 && BoostHelper.usedMemory != 2500; i++) {
            Thread.sleep(10);
        }
        assertEquals(2500, BoostHelper.usedMemory);
    }

    @Test
    public void emptyKillStillEndsItsJob() throws Exception {
        run("com.example.game");
        BoostManager manager = BoostManager.getInstance(app);
        manager.addHandler(recorder);

        // An empty list still sends the end event, with a null list and no per-app events.
        manager.killApps(new ArrayList<>(), false);
        Message end = await(30201);
        assertEquals(2, end.arg1);
        assertNull(end.obj);
        assertFalse(events.stream().anyMatch(m -> m.what == 30202));
    }
}
