package com.lorvaria.cleaner.module.home.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.R;
import com.lorvaria.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionDialog;
import unnamed.ApkItem;
import unnamed.AppListDialog;
import unnamed.TaskExecutor;

/**
 * Each test opens the screen through the home screen's button, so the intent the home screen
 * builds is the one under test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The screens use the utilcode helpers, which need the application before their first
        // call.
        Utils.init(app);
        // The APK scan reads shared storage, so it is reported mounted before any test file is
        // written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Runs the app's executor and the main looper until both are done. */
    public static void settle() throws InterruptedException {
        // The cast assumes TaskExecutor.executor is a ThreadPoolExecutor; any other executor fails
        // here with a ClassCastException.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) TaskExecutor.executor;
        // Sleeping first gives a task that was just submitted time to start. A queued task that
        // has not started is not counted as active. The loop stops only when no worker is busy and
        // the main looper is idle at the same check, because each side can post new work to the
        // other.
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (pool.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** A file of that size under the shared storage. */
    public static File putFile(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates nested folders such as "Download"; if they already exist, nothing changes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the length matters to the tests; the bytes are never read back.
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Builds the package info both for archive lookups and for installing.
     */
    private PackageInfo app(String pkg, String label, File sourceFile) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // loadLabel returns nonLocalizedLabel before any resource lookup, so rows show this name
        // with no string resources.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = sourceFile.getPath();
        return info;
    }

    private AppManagerActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_app_manager).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AppManagerActivity.class, next).setup().get();
    }

    /**
     * Throws when no row has that name. Otherwise it returns the latest dialog, which is the one
     * the click opened.
     */
    private ActionDialog clickRow(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (((ApkItem) list.getItemAtPosition(i)).getName().equals(name)) {
                // A fresh row view is built for the click. The position is passed as the id too.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return (ActionDialog) ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void apkFilesAreListedAndInstalledOpenedOrDeleted() throws Exception {
        // The two APKs sit in different folders, and both must be found, which gives the count of
        // 2 below.
        File installed = putFile("Download/game.apk", 2048);
        File other = putFile("bddownload/tool.apk", 1024);
        PackageInfo game = app("com.example.game", "Game", installed);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(installed.getPath(), game);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(other.getPath(), app("com.example.tool", "Tool", other));
        // Only Game is installed, so only its row can offer to open.
        shadowOf(app.getPackageManager()).installPackage(game);
        ComponentName gameMain = new ComponentName("com.example.game", "com.example.game.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gameMain);
        // Game needs a launcher entry so that opening it resolves to gameMain.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gameMain, launcher);

        AppManagerActivity screen = openFromHome();
        screen.findViewById(R.id.app_manager_apk).performClick();
        // The scan runs on the app's executor and posts its rows back to the main looper.
        settle();
        ListView list = screen.findViewById(R.id.apk_list);
        assertEquals(2, list.getCount());

        ActionDialog dialog = clickRow(list, "Tool");
        assertFalse(dialog.openButton.isShown());
        dialog.installButton.performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is handed a content URI, not a file path, but the last segment keeps the
        // file name.
        assertEquals("content", install.getData().getScheme());
        assertEquals("tool.apk", install.getData().getLastPathSegment());

        clickRow(list, "Game").openButton.performClick();
        assertEquals(gameMain, shadowOf(app).getNextStartedActivity().getComponent());

        clickRow(list, "Tool").deleteButton.performClick();
        assertFalse(other.exists());
        // The row goes away as soon as the delete click is handled, with no settle needed.
        assertEquals(1, list.getCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tickedAppsAreUninstalledAndLeaveTheList() throws Exception {
        // Three user apps of 1 MiB each.
        for (String name : new String[]{"alpha", "beta", "gamma"}) {
            shadowOf(app.getPackageManager()).installPackage(app("com.example." + name, name, putFile(name + ".apk", 1024 * 1024)));
        }
        AppManagerActivity screen = openFromHome();
        UninstallFragment page = (UninstallFragment) screen.getSupportFragmentManager().findFragmentById(R.id.app_manager_pages);
        List<AppInfoBean> apps = page.adapterHolder.getData();
        // The three installed above plus one more that the test did not add; the loop below skips
        // it by its package prefix.
        assertEquals(4, apps.size());

        // Nothing ticked: the button asks nothing.
        screen.findViewById(R.id.uninstall_button).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        RecyclerView list = screen.findViewById(R.id.uninstall_list);
        List<String> ticked = new ArrayList<>();
        // Ticks the first two test apps in list order, and ticked keeps that order. Their rows
        // must be laid out, or the holder lookup returns null.
        for (int i = 0; i < apps.size() && ticked.size() < 2; i++) {
            if (apps.get(i).getPackageName().startsWith("com.example.")) {
                ((unnamed.AppInfoHolder) list.findViewHolderForAdapterPosition(i)).checkBox.performClick();
                ticked.add(apps.get(i).getPackageName());
            }
        }
        screen.findViewById(R.id.uninstall_button).performClick();
        AppListDialog confirm = (AppListDialog) ShadowDialog.getLatestDialog();
        // The dialog lists only the ticked apps.
        assertEquals(2, confirm.appList.size());
        confirm.confirmButton.performClick();

        List<String> requested = new ArrayList<>();
        // Takes every started intent. Each one goes to the front, so requested holds the reverse
        // of the order they are handed back and must then match the tick order.
        for (Intent request; (request = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_DELETE, request.getAction());
            // For "package:com.example.alpha" this is "com.example.alpha".
            requested.add(0, request.getData().getSchemeSpecificPart());
        }
        assertEquals(ticked, requested);
        for (String pkg : ticked) {
            // The delete request removes nothing by itself. The test removes each package and
            // sends the broadcast a real uninstall would send.
            shadowOf(app.getPackageManager()).removePackage(pkg);
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        }
        assertEquals("正在卸载所选应用", ShadowToast.getTextOfLatestToast());
        // Delivers the removal broadcasts.
        shadowOf(Looper.getMainLooper()).idle();
        // 4 rows less 2 removed leaves 2.
        assertEquals(2, page.adapterHolder.getData().size());
        for (AppInfoBean left : page.adapterHolder.getData()) {
            assertFalse(ticked.contains(left.getPackageName()));
        }
        assertFalse(confirm.isShowing());
    }

    @Test
    public void titleBarBackEndsTheScreen() {
        AppManagerActivity screen = openFromHome();
        ((com.blizzard.tool.ui.CommonTitleBar) screen.findViewById(R.id.app_manager_title)).backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
