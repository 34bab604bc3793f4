package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lorvaria.base.CommonApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the rule store: the junk rules (ScanPath) from assets/scan_paths.txt, one path relative to
 * the shared storage on each line, and the packages installed on the device.
 */
public class DatabaseManager {
    public static volatile DatabaseManager instance;

    public DatabaseManager() {
        Context context = CommonApp.getInstance().getAppContext();
        DbStore store = new DbStore();
        List<ScanPath> paths = new ArrayList<>();
        // A missing or unreadable asset leaves the path list empty or partial; the store is still
        // filled and set.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("scan_paths.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped; other lines are kept untrimmed, spaces included.
                if (!line.trim().isEmpty()) {
                    ScanPath path = new ScanPath();
                    path.path = line;
                    paths.add(path);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        store.put(ScanPath.class, paths);
        List<InstalledPackage> packages = new ArrayList<>();
        // Flags 0: only package names are read, so no extra package details are asked for.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            InstalledPackage row = new InstalledPackage();
            row.packageName = info.packageName;
            packages.add(row);
        }
        store.put(InstalledPackage.class, packages);
        // Set last, so a reader of the holder gets a store with both tables filled.
        DbProvider.Holder.instance.setStore(store);
    }
}
