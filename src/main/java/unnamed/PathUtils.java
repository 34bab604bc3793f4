package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Objects;

/** Small checks, the log switch, and the file pieces of the file manager. */
public final class PathUtils {

    /**
     * One LogConfig for the whole process, made when the class loads.
     */
    private static final LogConfig LOG_CONFIG = new LogConfig();

    /** Throws NullPointerException when value is null. */
    public static void checkResult(Object value) {
        Objects.requireNonNull(value);
    }

    /** The string resource of that id. */
    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    /** The file at that path. */
    public static File toFile(String path) {
        // Doesn't check that the path exists; the File only names it.
        return new File(path);
    }

    public static LogConfig logConfig() {
        return LOG_CONFIG;
    }

    public static final class LogConfig {
        /**
         * Starts false; nothing in this class sets it.
         */
        private boolean showLog;

        public boolean getShowLog() {
            return showLog;
        }
    }
}
