package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
public class GarbageScannerTest {

    /** Hears the scan: the size found and each end. */
    static class Listener implements GarbageFinder.ScanListener {
        final AtomicLong found = new AtomicLong();
        final AtomicInteger finished = new AtomicInteger();
        final CountDownLatch done = new CountDownLatch(1);

        public void addFound(long size) {
            found.addAndGet(size);
        }

        public void addChecked(long size) {
        }

        public void addPath(String path) {
        }

        public void onStart(int count) {
        }

        public void onScanFinished() {
            finished.incrementAndGet();
            done.countDown();
        }

        public void onPause() {
        }
    }

    @Test
    public void scanFindsGroupsAndSizesAndFinishesOnce() throws Exception {
        JunkFiles.make();
        Listener listener = new Listener();
        GarbageScanner scanner = new GarbageScanner(RuntimeEnvironment.getApplication(), listener);
        // The scan runs on its own looper thread, so results are read only after the latch opens.
        scanner.startScan(0);
        assertTrue(listener.done.await(10, TimeUnit.SECONDS));
        Map<String, Long> groups = new TreeMap<>();
        for (OneLevelGarbageInfo group : scanner.ogis) {
            // MediaStore names its file old-<n>.apk.
            groups.put(group.getAppGarbageName().replaceAll("^old-.*", "old.apk"), group.getTotalSize());
        }
        Map<String, Long> expected = new TreeMap<>();
        // The group sizes add up to 2000 + 1000 + 3000 + 4000 + 5000 + 600 = 15600, the total
        // heard through addFound.
        expected.put("系统缓存", 2000L);
        expected.put("Junky", 1000L);
        expected.put("old.apk", 3000L);
        expected.put("game.apk", 4000L);
        expected.put("系统垃圾", 5000L);
        expected.put("其他垃圾", 600L);
        assertEquals(expected, groups);
        // The system cache group comes first.
        assertEquals("系统缓存", scanner.ogis.get(0).getAppGarbageName());
        for (OneLevelGarbageInfo group : scanner.ogis) {
            if ("其他垃圾".equals(group.getAppGarbageName())) {
                assertEquals(1, group.getSubGarbages().size());
            }
        }
        assertEquals(15600L, listener.found.get());
        // The pause gives a second onScanFinished time to arrive, so a count of 1 shows the scan
        // finishes once.
        Thread.sleep(300);
        assertEquals(1, listener.finished.get());

        // A rescan quits the looper thread of the scan before it.
        Thread before = scanner.handler.getLooper().getThread();
        scanner.startScan(0);
        before.join(5000);
        assertFalse(before.isAlive());
        // Waits up to 10 s (500 × 20 ms) for the second scan, so it does not run on into another
        // test.
        for (int i = 0; i < 500 && listener.finished.get() < 2; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void scanWithoutStorageOrJunk() throws Exception {
        // Storage that can't be read: no scan starts.
        Listener listener = new Listener();
        GarbageScanner scanner = new GarbageScanner(RuntimeEnvironment.getApplication(), listener);
        scanner.startScan(0);
        // No handler means no looper thread was made.
        assertNull(scanner.handler);
        // Readable storage with no junk: every part reports done, with nothing found.
        JunkFiles.mount();
        scanner.startScan(0);
        assertTrue(listener.done.await(10, TimeUnit.SECONDS));
        assertTrue(scanner.ogis.isEmpty());
        assertEquals(0L, listener.found.get());
    }
}
