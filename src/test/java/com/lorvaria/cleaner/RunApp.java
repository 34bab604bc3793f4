package com.lorvaria.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvaria.cleaner.launch.LaunchAdActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import configserver.ConfigServer;
import unnamed.TaskExecutor;

/**
 * The run command (README): starts the app and its launcher under Robolectric, follows the screens
 * that open (printing each screen's visible text as it leaves it), opens -Dactivity=class if given,
 * clicks the views of -Dclick=id[,id...] in turn, then prints the top screen's visible text and
 * draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /** The screens opened so far; the top one is the last that is still open. */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * Finished screens are kept too, so that leaving the app stops every one.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private static ConfigServer server;

    /** The ad config server's stand-in (stubs/configserver): up before the app is created. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ConfigServer.start(ConfigServer.DATA);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates no content provider of the manifest: the one that follows the app's
        // process lifecycle (foreground, background) is created here, as a phone does at start.
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create("com.lorvaria.cleaner.lifecycle-process");
        // The files are put in before the launch screen opens, so the first scans find them.
        putJunk(app);
        addLauncher(app);
        putPhotosAndWeChatFiles();
        open(new Intent(app, LaunchAdActivity.class));
        // Opened after the launch flow settles, on top of wherever that flow ended.
        String extra = System.getProperty("activity");
        if (extra != null && !extra.isEmpty()) {
            open(new Intent(app, Class.forName(extra)));
        }
        String clicks = System.getProperty("click");
        if (clicks != null && !clicks.isEmpty()) {
            // Clicks run in order, each on the screen the previous one left on top.
            for (String name : clicks.split(",")) {
                click(name.trim());
            }
        }
        Activity top = top();
        System.out.println("== " + top.getClass().getName());
        View root = top.getWindow().getDecorView();
        print(root);
        // Notifications with a custom view print their layout's name; the others print their
        // title.
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("-- notification: " + (n.contentView != null
                    ? app.getResources().getResourceEntryName(n.contentView.getLayoutId()) : n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        // Measured and laid out by hand at the bitmap's 480 by 800, so the drawing fills it
        // exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Throws when target/ does not exist, so the run is expected from the project root.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Then the user leaves the app (its screens stop, the finished ones too, which Robolectric
        // doesn't stop itself): the SDK uploads the stats that its start and use recorded.
        for (int i = screens.size() - 1; i >= 0; i--) {
            // Newest first, as the stack unwinds.
            controllers.get(screens.get(i)).pause().stop();
        }
        settle();
        // Polls every 20 ms for up to 5 s of real time; the list prints empty if no batch came.
        long end = System.currentTimeMillis() + 5_000;
        while (server.batches.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        System.out.println("-- stats uploaded: " + server.batches + "; push starts: " + com.igexin.sdk.PushManager.getInstance().starts.size());
    }

    /** Robolectric's phone has no home app: installs one, as every phone has. */
    public static void addLauncher(Application app) {
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        // Any package outside the app's own will do; it only has to resolve as the home app.
        home.activityInfo.packageName = "com.example.launcher";
        home.activityInfo.name = "com.example.launcher.Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
    }

    /** Robolectric's phone has no shared storage: mounts one with a little junk for the junk scan. */
    private static void putJunk(Application app) throws Exception {
        // Mounted first, since the external directory reads as absent otherwise.
        ShadowEnvironment.setExternalStorageState("mounted");
        ShadowEnvironment.addExternalDir("sd");
        File ext = Environment.getExternalStorageDirectory();
        // One file each in a download folder, the lost-files folder and the app's own cache.
        String[] junk = {"bddownload/old.apk", "LOST.DIR/lost.bin", "android/data/" + app.getPackageName() + "/cache/tmp.bin"};
        for (int i = 0; i < junk.length; i++) {
            File file = new File(ext, junk[i]);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // 300,000, 600,000 and 900,000 bytes: 1,800,000 bytes of junk in all.
                out.write(new byte[300_000 * (i + 1)]);
            }
        }
    }

    /** Robolectric's MediaStore can't delete by path: this one lists the images under DCIM and deletes as a phone's does. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only image queries are answered; the rest get null, as for an unknown uri.
            if (!uri.getPathSegments().contains("images")) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
            // listFiles is null when DCIM is missing or unreadable, and the cursor is then empty.
            for (File file : files == null ? new File[0] : files) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    // Only path and size are filled; every other column asked for is null.
                    row[i] = "_data".equals(projection[i]) ? file.getPath() : "_size".equals(projection[i]) ? file.length() : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The first selection argument is taken as the file's path; the result counts 1 or 0
            // deleted rows.
            return new File(args[0]).delete() ? 1 : 0;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Photos in DCIM (two copies of one) for the duplicate photos, WeChat's files for its clean. */
    private static void putPhotosAndWeChatFiles() throws Exception {
        // Registered under the media authority, so the app's MediaStore queries reach this class.
        Robolectric.buildContentProvider(Media.class).create("media");
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        String[] photos = {"IMG_0001.png", "IMG_0001_copy.png", "IMG_0002.png"};
        // The first two share colour and size, so their PNG bytes match: the duplicate pair.
        int[] colors = {0xFF2196F3, 0xFF2196F3, 0xFFFF9800};
        for (int i = 0; i < photos.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dcim, photos[i]))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        String[] wechat = {"a1b2/image2/3f/th_3f9c", "a1b2/image2/7d/th_7d01", "a1b2/video/v_0412.mp4", "Download/report.pdf"};
        for (int i = 0; i < wechat.length; i++) {
            File file = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/" + wechat[i]);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // 40,000, 80,000, 120,000 and 160,000 bytes: 400,000 in all.
                out.write(new byte[40_000 * (i + 1)]);
            }
        }
    }

    private Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            // A finishing screen is passed over; the last one still open is the top.
            if (!screens.get(i).isFinishing()) {
                return screens.get(i);
            }
        }
        throw new AssertionError("no screen is open");
    }

    /** Clicks the top screen's view of that id name, then follows what the click starts. */
    private void click(String name) throws Exception {
        Activity top = top();
        // 0 when no id of that name exists in the app's resources.
        int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
        // An id that exists but is not on this screen fails in the same way as an unknown one.
        View view = id == 0 ? null : top.findViewById(id);
        if (view == null) {
            throw new AssertionError("-Dclick: the screen " + top.getClass().getName() + " holds no view with id " + name);
        }
        System.out.println("-- click " + name);
        view.performClick();
        follow();
    }

    /** Opens the intent's activity and then each one that the app starts in turn. */
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Kept so that the end of the run can pause and stop it.
        controllers.put(controller.get(), controller);
        screens.add(controller.get());
        System.out.println("-- open " + type.getName());
        // Recursive: each screen the app starts is opened and followed in turn.
        follow();
    }

    private void follow() throws Exception {
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Implicit intents carry no component and are not opened.
        if (next != null && next.getComponent() != null) {
            // The screen that started it is taken to be the last one opened.
            Activity left = screens.get(screens.size() - 1);
            System.out.println("-- leaving " + left.getClass().getSimpleName());
            print(left.getWindow().getDecorView());
            bars(left.getWindow().getDecorView());
            open(next);
        }
    }

    /**
     * Lets the app's work finish: runs the main looper's due tasks and waits for the app's executor
     * (10 s at most) until both have been idle for 0.2 s (a worker's own thread may still post), then
     * moves the app's clock on a second at a time while tasks wait on it (30 s of the app's clock at
     * most).
     */
    private static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The cast requires TaskExecutor.executor to be a ThreadPoolExecutor, for getActiveCount.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) TaskExecutor.executor;
        for (int second = 0; second < 30; second++) {
            long end = System.currentTimeMillis() + 10_000;
            int quiet = 0;
            do {
                main.idle();
                // A real sleep, so pool threads can run and post back.
                Thread.sleep(20);
                // A busy pool thread or a pending main task resets the count; 10 quiet rounds of
                // 20 ms make the 0.2 s.
                quiet = pool.getActiveCount() > 0 || !main.isIdle() ? 0 : quiet + 1;
            } while (quiet < 10 && System.currentTimeMillis() < end);
            // Zero when no later task is scheduled, so nothing waits on the clock.
            if (main.getNextScheduledTaskTime().equals(Duration.ZERO)) {
                return;
            }
            // A delayed task is waiting: moves the clock 1 s and settles again, at most 30 times.
            main.idleFor(Duration.ofSeconds(1));
        }
    }

    /** Prints the state of the left screen's progress bars (e.g. the launch screen's). */
    private static void bars(View view) {
        // Hidden bars are skipped, as print skips hidden texts.
        if (view instanceof ProgressBar && view.isShown()) {
            ProgressBar bar = (ProgressBar) view;
            System.out.println("-- progress bar " + bar.getProgress() + "/" + bar.getMax());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bars(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void print(View view) {
        // Empty texts are skipped, as are hidden ones.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
