package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.MatrixCursor;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.common.base.Function;
import com.google.common.collect.PeekingIterator;
import com.lorvaria.base.bean.appinfo.AppInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Spliterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

@RunWith(RobolectricTestRunner.class)
public class BoostHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void preconditionsThrowAsNamed() {
        // Messages fill each %s in order with the given arguments.
        assertEquals("count (-2) must be >= 0",
                assertThrows(IllegalArgumentException.class, () -> BoostHelper.checkArgumentTwo(false, "%s (%s) must be >= 0", "count", -2)).getMessage());
        assertEquals("size was 5", assertThrows(IllegalStateException.class, () -> BoostHelper.checkState(false, "size was %s", 5L)).getMessage());
        // An element index must be below the size, so 3 fails for size 3.
        assertEquals("index (3) must be less than size (3)", assertThrows(IndexOutOfBoundsException.class, () -> BoostHelper.checkElementIndex(3, 3)).getMessage());
        assertEquals("index (-1) must not be negative", assertThrows(IndexOutOfBoundsException.class, () -> BoostHelper.checkElementIndex(-1, 3)).getMessage());
        // Arguments are start 2, end 1, size 5. The order of start and end is reported as the
        // fault.
        assertEquals("end index (1) must not be less than start index (2)",
                assertThrows(IndexOutOfBoundsException.class, () -> BoostHelper.checkPositionIndexes(2, 1, 5)).getMessage());
        // When both start and end exceed the size, the start is reported first.
        assertEquals("start index (6) must not be greater than size (5)",
                assertThrows(IndexOutOfBoundsException.class, () -> BoostHelper.checkRange(6, 6, 5)).getMessage());
        // A negative size is an argument error, not an index error.
        assertEquals("negative size: -1", assertThrows(IllegalArgumentException.class, () -> BoostHelper.badPositionIndex(1, -1, "index")).getMessage());
        assertEquals("key", assertThrows(NullPointerException.class, () -> BoostHelper.checkNotNull(null, "key")).getMessage());
        // The second argument is the number of elements checked. The message names the first null
        // found.
        assertEquals("at index 1", assertThrows(NullPointerException.class, () -> BoostHelper.checkNoNullElements(new Object[]{"a", null}, 2)).getMessage());
        assertEquals("count cannot be negative but was: -1", assertThrows(IllegalArgumentException.class, () -> BoostHelper.checkNonNegative(-1L, "count")).getMessage());
        assertThrows(ArithmeticException.class, () -> BoostHelper.checkRoundingNecessary(false));
        // Passing checks hand their value back.
        assertEquals(2, BoostHelper.checkElementIndex(2, 3));
        assertEquals("v", BoostHelper.checkNotNullMsg("v", "%s", "x"));
    }

    @Test
    public void iteratorArrayHashingAndSpliteratorHelpers() {
        List<String> list = new ArrayList<>(Arrays.asList("a", "b", "c", "b"));
        // takeNext removes the element it returns, so the list shrinks.
        assertEquals("a", BoostHelper.takeNext(list.iterator()));
        assertEquals(Arrays.asList("b", "c", "b"), list);
        assertEquals("z", BoostHelper.getNextOrDefault(Collections.<String>emptyIterator(), "z"));
        // Every occurrence is removed, both "b"s. True means at least one element went.
        assertTrue(BoostHelper.removeIfContained(list.iterator(), Collections.singleton("b")));
        assertEquals(Collections.singletonList("c"), list);
        assertEquals(3, BoostHelper.countIterator(Arrays.asList(1, 2, 3).iterator()));
        assertEquals("expected one element but was: <1, 2>",
                assertThrows(IllegalArgumentException.class, () -> BoostHelper.getOnlyElement(Arrays.asList(1, 2))).getMessage());
        assertEquals("[1, null]", BoostHelper.iterableToString(Arrays.asList(1, null)));
        PeekingIterator<Integer> peeking = BoostHelper.asPeekingIterator(Arrays.asList(4, 5).iterator());
        assertEquals(4, (int) peeking.peek());
        assertEquals(4, (int) peeking.next());

        // Arrays: a longer array is cut after the copy, a shorter one replaced.
        String[] big = {"x", "x", "x"};
        // Three slots and two elements: the slot after the copy becomes null.
        assertArrayEquals(new String[]{"p", "q", null}, BoostHelper.toArrayFromCollection(Arrays.asList("p", "q"), big));
        // The arguments are offset 1 and length 2, not an end index.
        assertArrayEquals(new String[]{"q", "r"}, BoostHelper.copyRange(new Object[]{"p", "q", "r"}, 1, 2, new String[0]));
        assertEquals(new ArrayList<String>(), BoostHelper.newArrayList());
        // The iterator covers two elements starting at index 1.
        Iterator<String> slice = BoostHelper.arraySliceIterator(new String[]{"a", "b", "c", "d"}, 1, 2, 0);
        assertEquals("b", slice.next());
        assertEquals("c", slice.next());
        assertFalse(slice.hasNext());

        // Hashing.
        assertEquals(0x0102030405060708L, BoostHelper.bytesToLong((byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8));
        // 2^40 does not fit in an int and is clamped to Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, BoostHelper.saturatedToInt(1L << 40));
        // The high word is XORed with the low word: 2 ^ 1 = 3.
        assertEquals(1 ^ 2, BoostHelper.longHash((2L << 32) | 1));
        assertEquals(0, BoostHelper.nullSafeHashCode(null));
        assertNotEquals("a".hashCode(), BoostHelper.smearHash("a".hashCode()));
        // 4 entries at load factor 0.75 need more than 4 slots. 8 is the smallest power of two
        // with 8 * 0.75 >= 4.
        assertEquals(8, BoostHelper.nextPowerOfTwoCapacity(4, 0.75));
        // Two decimals, cut down, also where the locale writes a decimal comma.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // 1.239 gives 1.23, not 1.24.
            assertEquals(1.23, BoostHelper.roundTwoDecimals(1.239), 0);
        } finally {
            // The default locale is restored so later tests are not affected.
            Locale.setDefault(locale);
        }

        // Spliterators: indexed, mapped lazily through MappedIterable, flat-mapped.
        Spliterator<String> indexed = BoostHelper.createSpliteratorDefault(3, 0, i -> "#" + i);
        assertEquals(Arrays.asList("#0", "#1", "#2"), StreamSupport.stream(indexed, false).collect(Collectors.toList()));
        List<Integer> mapped = new ArrayList<>();
        MappedIterable lengths = new MappedIterable(Arrays.asList("a", "bb", "ccc"), (Function<String, Integer>) s -> {
            mapped.add(s.length());
            return s.length();
        });
        Spliterator<?> split = lengths.spliterator();
        // Creating the spliterator maps nothing yet.
        assertTrue(mapped.isEmpty());
        split.tryAdvance(x -> { });
        // One tryAdvance maps exactly one element.
        assertEquals(Collections.singletonList(1), mapped);
        assertEquals(Arrays.asList(1, 2, 3), StreamSupport.stream(lengths.spliterator(), false).collect(Collectors.toList()));
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(lengths.toList()));
        Spliterator<Integer> flat = BoostHelper.flatMapSpliterator(Arrays.asList(1, 2).spliterator(),
                n -> Collections.nCopies(n, n).spliterator(), Spliterator.ORDERED, 3);
        assertEquals(Arrays.asList(1, 2, 2), StreamSupport.stream(flat, false).collect(Collectors.toList()));
        // SORTED is rejected, because no sort order can be kept across the flattened parts.
        assertThrows(IllegalArgumentException.class, () -> BoostHelper.flatMapSpliterator(Arrays.asList(1).spliterator(),
                n -> Collections.singletonList(n).spliterator(), Spliterator.SORTED, 1));
    }

    @Test
    public void workerAndMainThreadHelpersRunOnThoseThreads() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Looper> workerLooper = new AtomicReference<>();
        // The latch lets the test thread wait up to five seconds for the worker.
        BoostHelper.postToWorker(() -> {
            workerLooper.set(Looper.myLooper());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotEquals(Looper.getMainLooper(), workerLooper.get());
        assertEquals(BoostHelper.sWorkerExecutor.getLooper(), workerLooper.get());

        List<String> ran = new ArrayList<>();
        BoostHelper.runOnUiThread(() -> ran.add("ui:" + (Looper.myLooper() == Looper.getMainLooper())));
        BoostHelper.postDelayedOnMain(() -> ran.add("delayed"), 1000);
        // Robolectric's main looper is paused, so posted work runs only when the test idles it.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs what is due now. The task delayed by 1000 ms still waits.
        assertEquals(Collections.singletonList("ui:true"), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("ui:true", "delayed"), ran);

        // The callable runs on the main thread, so the task completes only after the looper is
        // idled.
        Task<Integer> task = BoostHelper.submitTask(() -> Looper.myLooper() == Looper.getMainLooper() ? 7 : -1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, (int) BoostHelper.getTaskResult(task));
        assertEquals("v", BoostHelper.getTaskResult(BoostHelper.forResult("v")));
    }

    @Test
    public void permissionChecksAndSettingsIntents() {
        // Robolectric grants no permission until the test does.
        assertFalse(BoostHelper.hasPermission(app, "android.permission.CAMERA"));
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        assertTrue(BoostHelper.hasPermission(app, "android.permission.CAMERA"));
        // False, because WRITE_EXTERNAL_STORAGE was not granted. Every listed permission must be
        // held.
        assertFalse(BoostHelper.hasAllPermissions(app, Arrays.asList("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")));
        assertEquals(PackageManager.PERMISSION_GRANTED, BoostHelper.checkPermissionResult(app, "android.permission.CAMERA"));
        assertTrue(BoostHelper.containsSpecialPermission(Arrays.asList("android.permission.CAMERA", "android.permission.SYSTEM_ALERT_WINDOW")));

        // Nothing handles the overlay screen: the app's details screen stands in.
        Intent fallback = BoostHelper.getPermissionIntent(app, Collections.singletonList("android.permission.SYSTEM_ALERT_WINDOW"));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fallback.getAction());
        assertEquals("package:" + app.getPackageName(), fallback.getDataString());
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "OverlaySettings";
        // Once an activity resolves the overlay action, the dedicated overlay screen is chosen.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), settings);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                BoostHelper.getPermissionIntent(app, Collections.singletonList("android.permission.SYSTEM_ALERT_WINDOW")).getAction());
        // Ordinary permissions go to the app's details.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                BoostHelper.getPermissionIntent(app, Collections.singletonList("android.permission.CAMERA")).getAction());
    }

    @Test
    public void deviceStateFromSystemServices() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        assertFalse(BoostHelper.isWifiEnabled(app));
        wifi.setWifiEnabled(true);
        assertTrue(BoostHelper.isWifiEnabled(app));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertTrue(BoostHelper.isBluetoothEnabled());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertFalse(BoostHelper.isBluetoothEnabled());

        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, location reads as disabled. Turning on the network provider
        // alone is enough.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertFalse(BoostHelper.isLocationEnabled(app));
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertTrue(BoostHelper.isLocationEnabled(app));
    }

    @Test
    public void runningProcessesAndAppInfo() {
        AppProcessInfo own = BoostHelper.getProcessInfo(app, 1, app.getPackageName());
        assertEquals(1, own.getPid());
        assertEquals(app.getPackageName(), own.packageInfo.packageName);
        assertFalse(own.isSystemApp);
        // A null package name yields no process info.
        assertNull(BoostHelper.getProcessInfo(app, 1, null));
        // Processes read from /proc; those that are no Android app are left out.
        assertTrue(BoostHelper.getRunningAppProcesses().isEmpty());

        // The column names must match the ones cursorToAppInfo reads.
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "app_name", "in_white_list", "in_white_list_updatetime", "is_system_app",
                "need_listen_notification", "pkg_name", "version_code", "version_name", "first_install_time", "last_update_time"});
        cursor.addRow(new Object[]{3L, "Cleaner", 1, 9L, 0, 0, "com.a", 2, "1.1", 5L, 6L});
        cursor.moveToFirst();
        AppInfoBean bean = BoostHelper.cursorToAppInfo(cursor);
        assertEquals("com.a", bean.getPackageName());
        AppProcessInfo fromBean = BoostHelper.getAppProcessInfoFromBean(app, bean);
        // com.a is not installed: a process record without its app.
        assertEquals(-1, fromBean.getPid());
        assertNull(fromBean.packageInfo);

        // A path that is not a parsable package yields null.
        assertNull(BoostHelper.getApkPackageInfo(app.getPackageManager(), "/sdcard/a.txt"));
        // 3 * 1024 * 1024 bytes: units are 1024-based and the value has two decimals.
        SizeText size = BoostHelper.formatFileSize(3L * 1024 * 1024);
        assertEquals("3.00", size.value);
        assertEquals("MB", size.unit);
    }
}
