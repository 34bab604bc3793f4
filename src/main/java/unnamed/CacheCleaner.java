package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/** Keeps a cache folder under its size limit by deleting its oldest files. */
public final class CacheCleaner {

    /**
     * 50 MiB: 50 × 1024 × 1024 = 52,428,800 bytes.
     */
    public static final long LIMIT = 50L * 1024 * 1024;

    public static void trim(String dir) {
        trim(new File(dir), LIMIT);
    }

    public static void trim(File dir, long limit) {
        // Only plain files count; subfolders are neither sized nor deleted.
        File[] files = dir.listFiles(File::isFile);
        // Null when the folder is missing or unreadable; then nothing is deleted.
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        // Oldest first, so deleting stops once the newest files fit.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > limit; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
