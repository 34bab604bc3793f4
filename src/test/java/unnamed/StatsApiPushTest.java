package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.lorvaria.cleaner.application.base.BaseApplication;
import com.lorvaria.home.MainActivity;
import com.liulishuo.filedownloader.FileDownloadEventPool;
import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.velratix.notification.PushNotificationManager;

import configserver.ConfigServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's stats upload, its JSON API and the push start, with the config server's stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class StatsApiPushTest {

    private static ConfigServer server;
    private BaseApplication app;
    /**
     * The stub keeps one list of start contexts, so tests compare its size before and after.
     */
    private final List<Context> getuiStarts = com.igexin.sdk.PushManager.getInstance().starts;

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
        // Resets every gate a test may set, so later tests start with push allowed and requests
        // succeeding.
        server.failing = false;
        AppStateHolder.holdPush = false;
        CommonTongDunSdkData.risky = false;
        AppLifecycleHelper.instance = null;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The stats waiting in the database (Room reads off the main thread). */
    private static int waiting() {
        try {
            // Room refuses queries on the main thread, so the count runs on the executor and get()
            // blocks for it.
            return TaskExecutor.executor.submit(() -> StatDatabaseHolder.getStatDao().countStats()).get();
        } catch (Exception e) {
            // Turns a failed count into a test failure.
            throw new AssertionError(e);
        }
    }

    private static void track(String event, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            StatsReporter.track(event, new JSONObject().put("n", i));
        }
    }

    /** Waits for the home screen's earlier push starts, which run on the app's executor. */
    private static void awaitIdleExecutor() throws InterruptedException {
        // getActiveCount counts only tasks that are running, not queued ones.
        await(() -> ((ThreadPoolExecutor) TaskExecutor.executor).getActiveCount() == 0);
    }

    @Test
    public void statsAreUploadedInBatches() throws Exception {
        // What the app's start recorded goes first, as the app goes to the background.
        AppLifecycleTracker.getInstance().onVisibilityChanged(false);
        // Flushes the stats recorded at start, so the counts below start from an empty table.
        await(() -> waiting() == 0);
        int batches = server.batches.size();
        track("scan", StatsReporter.BATCH_SIZE - 1);
        await(() -> waiting() == StatsReporter.BATCH_SIZE - 1);
        // One stat short of a batch stays stored and sends nothing.
        assertEquals(batches, server.batches.size());
        track("clean", 1);
        // The stat that completes the batch sends exactly one upload.
        await(() -> server.batches.size() == batches + 1);
        JsonArray batch = server.batches.get(batches);
        assertEquals(StatsReporter.BATCH_SIZE, batch.size());
        // Stats go oldest first.
        assertEquals("scan", batch.get(0).getAsJsonObject().get("event").getAsString());
        assertEquals(AppSession.getInstance().sessionId, batch.get(0).getAsJsonObject().get("session_id").getAsString());
        assertEquals("clean", batch.get(StatsReporter.BATCH_SIZE - 1).getAsJsonObject().get("event").getAsString());
        await(() -> waiting() == 0);
        // A session's stats, fewer than a batch, go when the app goes to the background.
        JSONObject session = new JSONObject("{\"session_id\":\"s1\",\"stats\":[{\"event\":\"boost\"},{\"event\":\"power\"}]}");
        // Sent straight to the uploader's handler, as a finished session would be.
        StatsReporter.getUploader().handler.obtainMessage(StatsReporter.MSG_SESSION, session).sendToTarget();
        AppLifecycleTracker.getInstance().onVisibilityChanged(false);
        await(() -> server.batches.size() == batches + 2);
        // Both stats of the session go, though they are fewer than BATCH_SIZE.
        assertEquals(2, server.batches.get(batches + 1).size());
        assertEquals("s1", server.batches.get(batches + 1).get(1).getAsJsonObject().get("session_id").getAsString());
    }

    @Test
    public void statsStayWhenTheServerFails() throws Exception {
        AppLifecycleTracker.getInstance().onVisibilityChanged(false);
        await(() -> waiting() == 0);
        server.failing = true;
        int uploads = server.count("/stat-upload");
        int batches = server.batches.size();
        track("scan", StatsReporter.BATCH_SIZE);
        // One upload reached the server and failed.
        await(() -> server.count("/stat-upload") == uploads + 1);
        // After the failed upload, all BATCH_SIZE stats are back in the table.
        await(() -> waiting() == StatsReporter.BATCH_SIZE);
        assertEquals(batches, server.batches.size());
    }

    @Test
    public void jsonApiRequestIsSignedAndAnswered() throws Exception {
        List<JSONObject> answers = new ArrayList<>();
        JsonApiRequest.Builder.create(app, SdkUtils.INSTANCE.getRequestQueue(app))
                .setPath(SdkUtils.INSTANCE.getBaseHost() + "/api/echo")
                .setParams(new JSONObject().put("q", "clean"))
                .setSuccessListener(answers::add)
                .build().sendRequest();
        await(() -> !answers.isEmpty());
        // Code 0: the server found the header's signature right for the header it received.
        assertEquals(0, answers.get(0).getInt("code"));
        assertEquals("clean", answers.get(0).getJSONObject("data").getString("q"));
    }

    @Test
    public void jsonApiErrorsReachErrorListener() throws Exception {
        List<VolleyError> errors = new ArrayList<>();
        JsonApiRequest.Builder.create(app, SdkUtils.INSTANCE.getRequestQueue(app))
                .setPath(SdkUtils.INSTANCE.getBaseHost() + "/api/none")
                .setErrorListener(errors::add)
                .build().sendRequest();
        await(() -> !errors.isEmpty());
        assertEquals("no such api", errors.get(0).getMessage());
        // A request that the server can't answer has no message from it.
        server.failing = true;
        JsonApiRequest.Builder.create(app, SdkUtils.INSTANCE.getRequestQueue(app))
                .setPath(SdkUtils.INSTANCE.getBaseHost() + "/api/echo")
                .setRetryPolicy(new com.android.volley.DefaultRetryPolicy(2000, 0, 1f))
                .setErrorListener(errors::add)
                .build().sendRequest();
        await(() -> errors.size() == 2);
        assertEquals("", errors.get(1).getMessage());
    }

    @Test
    public void redirectIsReturnedNotFollowed() throws Exception {
        int targets = server.count("/slot-config");
        // The server answers this path with a 302 to /slot-config.
        NoRedirectConnection connection = new NoRedirectConnection(SdkUtils.INSTANCE.getBaseHost() + "/redirect/slot-config");
        assertEquals(302, connection.getResponseCode());
        assertEquals(Arrays.asList("/slot-config"), connection.getHeaderFields().get("Location"));
        connection.closeConnection();
        // The target count is unchanged, so the redirect was not followed.
        assertEquals(targets, server.count("/slot-config"));
    }

    @Test
    public void homeScreenStartsPush() throws Exception {
        // Waits for earlier push starts, so the counts taken next stay fixed.
        awaitIdleExecutor();
        int starts = getuiStarts.size();
        int configs = server.count("/push-config");
        // Cleared so the check below proves the config was fetched again.
        PushNotificationManager.pushConfig = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> getuiStarts.size() == starts + 1);
        assertEquals(configs + 1, server.count("/push-config"));
        assertNotNull(PushNotificationManager.pushConfig.optJSONObject("desktop"));
    }

    @Test
    public void pushGatesStartNothing() throws Exception {
        awaitIdleExecutor();
        int starts = getuiStarts.size();
        int configs = server.count("/push-config");
        AppStateHolder.holdPush = true;
        PushStarter.checkAndNotify();
        // Each gate is reset before the next, so each one alone must stop the start.
        AppStateHolder.holdPush = false;
        CommonTongDunSdkData.risky = true;
        PushStarter.checkAndNotify();
        CommonTongDunSdkData.risky = false;
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "audit");
        PushStarter.checkAndNotify();
        assertEquals(starts, getuiStarts.size());
        assertEquals(configs, server.count("/push-config"));
    }

    @Test
    public void downloadServiceConnectRunsWaitingTasksAndPublishes() throws Exception {
        DownloadConnectListener listener = new DownloadConnectListener();
        List<String> ran = new ArrayList<>();
        listener.pendingTasks.add(() -> ran.add("a"));
        // A task that queues more work adds to a fresh queue, not to the one being run.
        listener.pendingTasks.add(() -> listener.pendingTasks.add(() -> ran.add("later")));
        // The event is awaited below because it may arrive on another thread, so the list is
        // thread-safe.
        List<DownloadServiceConnectChangedEvent> events = new java.util.concurrent.CopyOnWriteArrayList<>();
        IDownloadListener subscriber = new IDownloadListener() {
            @Override
            public boolean callback(IDownloadEvent event) {
                events.add((DownloadServiceConnectChangedEvent) event);
                return false;
            }
        };
        FileDownloadEventPool.getImpl().addListener(DownloadServiceConnectChangedEvent.ID, subscriber);
        // Runs the tasks queued so far, once each.
        listener.onConnected(null);
        assertEquals(Arrays.asList("a"), ran);
        // The one task left is the one queued while the others ran.
        assertEquals(1, listener.pendingTasks.size());
        await(() -> !events.isEmpty());
        // Removed from the global pool, so later tests get no events here.
        FileDownloadEventPool.getImpl().removeListener(DownloadServiceConnectChangedEvent.ID, subscriber);
        assertEquals(DownloadServiceConnectChangedEvent.ConnectStatus.connected, events.get(0).getStatus());
        assertTrue(events.get(0).isSuchService(FileDownloadService.SharedMainProcessService.class));
    }
}
