package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch screen's and the renders' ad pieces (area C2). */
@RunWith(RobolectricTestRunner.class)
public class AdRendersTest {

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void monitorCountsVisibleTimeAndReportsToBoundListener() throws Exception {
        // The SDK start has started the monitor (the tests' restarts of the SDK may have added more).
        AppLifecycleTracker tracker = AppLifecycleTracker.getInstance();
        int monitors = 0;
        for (VisibilityCallback callback : tracker.listeners) {
            if (callback instanceof AdLifecycleMonitor) {
                CountdownTimer timer = ((AdLifecycleMonitor) callback).countdownTimer;
                timer.handler.removeMessages(1);
                timer.running = false;
                timer.elapsedMillis = 0;
                monitors++;
            }
        }
        assertTrue(monitors > 0);
        AdConfig config = new AdConfig();
        config.switchConfig = new AdConfig.AdSwitchConfig();
        config.switchConfig.monitorSwitch = 1;
        ConfigManager.saveConfig(config);
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Integer> periods = new CopyOnWriteArrayList<>();
        MonitorListener listener = (period, minutes, at) -> periods.add(period);

        AdLifecycleMonitor.dispatchListener(owner, listener);
        idle(30);
        tracker.onVisibilityChanged(false);
        idle(60);
        assertTrue("hidden time doesn't count", periods.isEmpty());
        tracker.onVisibilityChanged(true);
        idle(31);
        await(() -> !periods.isEmpty());
        assertEquals(1, (int) periods.get(0));

        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertFalse(AdLifecycleMonitor.listeners.contains(listener));
    }
}
