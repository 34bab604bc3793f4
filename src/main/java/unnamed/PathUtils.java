package unnamed;

import java.util.Objects;

/** Small checks and the log switch. */
public final class PathUtils {

    private static final LogConfig LOG_CONFIG = new LogConfig();

    /** Throws NullPointerException when value is null. */
    public static void checkResult(Object value) {
        Objects.requireNonNull(value);
    }

    public static LogConfig logConfig() {
        return LOG_CONFIG;
    }

    public static final class LogConfig {
        private boolean showLog;

        public boolean getShowLog() {
            return showLog;
        }
    }
}
