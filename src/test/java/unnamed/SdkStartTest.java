package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.application.base.BaseApplication;
import com.lorvaria.cleaner.utils.CommonSettingConfig;
import com.lorvaria.home.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import configserver.ConfigServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ad SDK's start and its global config, with the config server's stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    /**
     * Static: one server serves every test of the class, so tests compare counts before and after.
     */
    private static ConfigServer server;
    private BaseApplication app;
    /**
     * A process-wide singleton. Tests reset its fields instead of making a new one.
     */
    private final GlobalConfigManager config = GlobalConfigManager.getInstance();
    private final List<Integer> states = new ArrayList<>();

    /** Robolectric runs this before it creates the application of the first test. */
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
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        Utils.init(app);
    }

    @After
    public void tearDown() {
        // Restores the default answer and success, so the next test starts from them.
        server.data = ConfigServer.DATA;
        server.failing = false;
        EventBus.getDefault().unregister(this);
        // Cleared so the next application start builds a new helper.
        AppLifecycleHelper.instance = null;
    }

    @Subscribe
    public void onAppState(AppStateEvent event) {
        states.add(event.state);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Checks before each idle, so a condition that already holds returns at once. A timeout
        // fails the test.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void serve(String global) throws Exception {
        File data = File.createTempFile("config", ".json");
        // Slot "20" maps to "splash". The global part is passed through as given.
        Files.write(data.toPath(), ("{\"global\":" + global + ",\"slot\":{\"20\":\"splash\"}}").getBytes());
        server.data = data;
    }

    /** The SDK's state as in a new process, then the application starts again. */
    private void restart() {
        // Clears every flag and singleton the start sets, so onCreate runs the full init again as
        // in a new process.
        AdGlobals.isInitialized = false;
        AdGlobals.needsRefresh = false;
        AdSourceManager.instance = null;
        AppLifecycleTracker.registered = false;
        config.initStarted.set(false);
        config.loaded.set(false);
        GlobalConfigManager.requestedKeys.clear();
        // Destroyed so the ImageLoader init in onCreate takes effect again.
        ImageLoader.getInstance().destroy();
        app.onCreate();
    }

    @Test
    public void appStartRunsFullInit() throws Exception {
        // The server is shared, so the test counts relative to the count before.
        int before = server.count("/global-config");
        restart();
        assertTrue(AdGlobals.isInitialized);
        assertNotNull(AdSourceManager.getInstance());
        assertTrue(ImageLoader.getInstance().isInited());
        // Its decoder (IconImageDownloader) loads the app's drawables by name.
        assertNotNull(ImageLoader.getInstance().loadImageSync("drawable://notify_icon_clean"));
        assertTrue(AppLifecycleTracker.registered);
        // The global config loads asynchronously.
        await(config.loaded::get);
        // Exactly one global config request per start.
        assertEquals(before + 1, server.count("/global-config"));
        // The 50 comes from the served data.
        assertEquals(50, config.samplePercent);
        // The ad sources' ids of the config (plain JSON: RSAUtils decodes nothing) are registered.
        assertEquals("90001", AdConfigRegistry.getInstance().getConfigs().get("KUAISHOU").appId);
    }

    @Test
    public void globalConfigAppliesServerAnswer() throws Exception {
        serve("{\"sample_percent\":0,\"blacklist\":[\"s1\"],\"switch_config\":{\"force_show\":true}}");
        // Reset so the await waits for this request, not an earlier load.
        config.loaded.set(false);
        config.requestGlobalConfig();
        await(config.loaded::get);
        assertTrue(config.shouldSample("s1"));
        // At 0 percent, only the blacklisted slot is sampled.
        assertFalse(config.shouldSample("x"));
        assertTrue(config.shouldForceShow());
    }

    @Test
    public void startWithinHalfHourOfSavedConfigSendsNoRequest() throws Exception {
        AdConfig saved = new AdConfig();
        saved.samplePercent = 7;
        // A config saved just now counts as recent, so the start must send no request.
        ConfigManager.saveConfig(saved);
        int before = server.count("/global-config");
        restart();
        assertEquals(7, config.samplePercent);
        // Gives a request sent by mistake time to reach the server before the count is checked.
        Thread.sleep(300);
        assertEquals(before, server.count("/global-config"));
    }

    @Test
    public void failedRequestsFallBack() throws Exception {
        // Every request fails from here on.
        server.failing = true;
        // The global config: the saved one, or the defaults when none is saved.
        AdConfig saved = new AdConfig();
        saved.samplePercent = 7;
        ConfigManager.saveConfig(saved);
        // -1 marks that no result has arrived yet. A failure sets it to 0.
        config.lastSyncTime = -1;
        config.requestGlobalConfig();
        await(() -> config.lastSyncTime == 0);
        assertEquals(7, config.samplePercent);
        // Removes the saved global config, so the next fallback has only the defaults.
        StatsReporter.getMmkv(ConfigManager.MMKV_ID).encode("global_config", (String) null);
        ConfigManager.prepare();
        // Set to 3 so the 100 below proves the defaults were applied.
        config.samplePercent = 3;
        config.lastSyncTime = -1;
        config.requestGlobalConfig();
        await(() -> config.lastSyncTime == 0);
        assertEquals(100, config.samplePercent);
        // The slot config: the next registered key may ask again.
        config.initStarted.set(false);
        config.lastFetchTime = -1;
        config.registerKey("s9");
        await(() -> config.lastFetchTime == 0);
        // A failed fetch clears initStarted again.
        assertFalse(config.initStarted.get());
    }

    @Test
    public void twoKeysSendOneSlotConfigRequest() throws Exception {
        config.initStarted.set(false);
        // Reset so the first key starts a fetch and the await waits for it.
        config.lastFetchTime = -1;
        int before = server.count("/slot-config");
        config.registerKey("a");
        // Registered while the first fetch is under way, so it must not start a second request.
        config.registerKey("b");
        await(() -> config.lastFetchTime > 0);
        assertEquals(before + 1, server.count("/slot-config"));
        assertEquals("splash", ConfigManager.getPositionConfig("20").getAdPosName());
    }

    @Test
    public void activityTrackerPostsForegroundAndBackground() {
        // Collects AppStateEvents into states. tearDown unregisters it.
        EventBus.getDefault().register(this);
        // setup runs create, start and resume, which posts one FOREGROUND.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Collections.singletonList(AppStateEvent.FOREGROUND), states);
        // Stopping the only activity posts BACKGROUND.
        home.pause().stop();
        assertEquals(Arrays.asList(AppStateEvent.FOREGROUND, AppStateEvent.BACKGROUND), states);
    }

    @Test
    public void installTrackerKeepsPendingAppUntilInstalled() throws Exception {
        AppInstallTracker tracker = new AppInstallTracker(null);
        // The app's own package is already installed, so it is never kept as pending.
        tracker.addPendingApp(new PendingAppRequest(app.getPackageName(), 1L, null));
        assertTrue(tracker.pendingApps.isEmpty());
        tracker.addPendingApp(new PendingAppRequest("com.example.game", 1L, Collections.singletonMap("ad", "20")));
        // The save runs asynchronously, so the test waits for the stored map.
        await(() -> String.valueOf(tracker.storage.decodeString(AppInstallTracker.mapKey)).contains("com.example.game"));
        // A new tracker loads the pending app from storage.
        assertTrue(new AppInstallTracker(null).pendingApps.containsKey("com.example.game"));
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        // Saving drops apps that are now installed, which leaves "{}".
        tracker.scheduleSave();
        await(() -> "{}".equals(tracker.storage.decodeString(AppInstallTracker.mapKey)));
        assertTrue(tracker.pendingApps.isEmpty());
    }

    @Test
    public void startAppliesCommonListAnd4gConfig() throws Exception {
        ConfigManager manager = ConfigManager.getInstance();
        ConfigLoadState.setLoaded(false);
        // Cleared so the await waits for the config of this start.
        manager.current = null;
        restart();
        await(() -> ConfigLoadState.isLoaded() && manager.current != null);
        assertEquals(Arrays.asList("junk_clean", "boost", "power_saving"), CommonSettingConfig.getInstance().getConfigList());
        assertEquals("[\"junk_clean\",\"boost\",\"power_saving\"]", PrefsStore.getString("COMMON_LIST_CONFIG", null));
        assertTrue(manager.current.open4gToSdk);
        assertFalse(manager.current.open4gToHit);
        assertFalse(manager.defaultConfigUsed.get());
        assertTrue(ConfigStore.load().contains("\"open4gToSdk\":true"));

        // An answer without a 4G config puts the default in force.
        List<ConfigResponse> applied = new ArrayList<>();
        // "{}" has no 4G config.
        new ConfigResponseListener2(manager, app, applied::add).onResponse("{}");
        assertTrue(manager.defaultConfigUsed.get());
        assertNull(manager.current);
        assertTrue(applied.isEmpty());
        // The stored config is emptied as well.
        assertEquals("", ConfigStore.load());
    }
}
