package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Watches the app's screens for the ad SDK: once a target screen opens it follows the app into the
 * background, where its monitor task runs. Its config names the target screens (comma separated).
 */
public final class AdLifecycleManager {

    private final Set<String> targets = new HashSet<>();
    private final Set<String> ignored = new HashSet<>();
    private boolean active;
    private boolean started;
    private String lastScreen;
    public String snapshot;
    public boolean inBackground;
    public final ScheduledTask monitorTask = new ScheduledTask(() -> { }, 60_000L);

    public AdLifecycleManager(String config) {
        if (config != null) {
            // Names must equal getSimpleName exactly. The split keeps spaces, so "A, B" yields "
            // B", which never matches.
            targets.addAll(Arrays.asList(config.split(",")));
        }
    }

    public boolean isTarget(Activity activity) {
        return targets.contains(activity.getClass().getSimpleName());
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void start() {
        // Takes effect only after setActive(true); calling it while inactive clears an earlier
        // start.
        started = active;
    }

    public boolean isStarted() {
        return started;
    }

    public void recordStart(Activity activity) {
        lastScreen = activity.getClass().getSimpleName();
        inBackground = false;
    }

    public String takeSnapshot() {
        // Example: "MainActivity@123456". elapsedRealtime also counts deep sleep. Before
        // recordStart this gives "null@…".
        return lastScreen + "@" + SystemClock.elapsedRealtime();
    }

    public boolean isIgnored(String screen) {
        return ignored.contains(screen);
    }

    /** Back in the foreground, the monitor task stops. */
    public void checkState() {
        // The task stops only when the app is not in the background.
        if (!inBackground) {
            monitorTask.stop();
        }
    }
}
