package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Junk on Robolectric's phone for the scan to find, one piece for each scan part. */
final class JunkFiles {

    /** Mounts the shared storage, which lets the scan run (GarbageUtils.canScan). */
    static File mount() {
        // The tests of one run share static state: the app of this test is the one that runs.
        Utils.init(RuntimeEnvironment.getApplication());
        // The scan only runs when the shared storage reports this state.
        ShadowEnvironment.setExternalStorageState("mounted");
        // Gives the external storage a real folder, so the files below can be written into it.
        ShadowEnvironment.addExternalDir("sd");
        return Environment.getExternalStorageDirectory();
    }

    /** Sizes: app cache 2000 (StorageStats) and 1000 (android/data), APKs 3000 and 4000, system 5000, rule path 600. */
    static File make() throws IOException {
        File ext = mount();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.junky";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        pi.applicationInfo.nonLocalizedLabel = "Junky";
        // Installed so the package under android/data belongs to a known app with a label.
        shadowOf(app.getPackageManager()).installPackage(pi);
        write(new File(ext, "android/data/com.example.junky/cache/a.tmp"), 1000);
        StorageStats stats = new StorageStats();
        stats.cacheBytes = 2000;
        // Gives 2000 cache bytes for the package, on top of the 1000 bytes written to its
        // android/data folder.
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pi.packageName, Process.myUserHandle(), stats);
        // Uses the same 3000 bytes for the MediaStore row and for the file, so both report one
        // size.
        write(new File(media("old.apk", "application/vnd.android.package-archive", 3000)), 3000);
        // Not added to MediaStore: 4000 bytes written straight under the storage root.
        write(new File(ext, "bddownload/game.apk"), 4000);
        File cache = new File(media("x.cache", "chemical/x-cache", 5000));
        write(cache, 5000);
        cache.setExecutable(true);
        // 600 bytes under the rule path named in the comment of make.
        write(new File(ext, "LOST.DIR/lost.bin"), 600);
        return ext;
    }

    /** Adds a file to MediaStore and gives its path. */
    private static String media(String name, String mime, long size) {
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("relative_path", "Download/");
        values.put("mime_type", mime);
        values.put("_size", size);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        // Asks MediaStore for the path it gave the new row. The caller then writes the file at
        // that path.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    static void write(File file, int size) throws IOException {
        // Creates the nested parents first. The result is ignored, so a folder that already exists
        // is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Zero bytes of the exact size, so the file length equals the size the scan should
            // count.
            out.write(new byte[size]);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idles the main looper before each check, so work posted to the main thread can
            // change the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Sleeps briefly so background threads can finish between checks.
            Thread.sleep(20);
        }
        // Returns false after 10 000 ms. The caller decides whether that fails the test.
        return false;
    }
}
