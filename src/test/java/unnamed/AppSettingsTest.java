package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    private static final AppSettingsKt S = AppSettingsKt.INSTANCE;
    /**
     * Keys read and written directly through PrefsStore; they must match the keys AppSettingsKt
     * uses.
     */
    private static final String FIRST_LAUNCH = "kfoat_dkqweqfkdkdf";
    private static final String DAY_MARKER = "kfoatid_dkcvdffalsldf";

    /** What a new process sees: the written files, and no settings held in memory. */
    private static void restart() throws Exception {
        // Pending apply() writes are flushed to disk first, so dropping the cache next cannot lose
        // them.
        ReflectionHelpers.callStaticMethod(Class.forName("android.app.QueuedWork"), "waitToFinish");
        // With the cache cleared, the next getSharedPreferences call reads the file again instead
        // of the values held in memory.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
    }

    private static void setCounters(int value) {
        S.setArriveResultPage(value);
        S.setDeskTopWidgetShowNum(value);
        S.setExitAppShowWidget(value);
        S.setWeChatWidgetClearShow(value);
        S.setResidentNotificationShowNum(value);
        S.setResidentNotificationTwoShowNum(value);
        S.setTrackLocalNotificationNum(value);
        S.setSetWallpaperNum(value);
        S.setSetWallpaper(value != 0);
        S.setWidgetUpdateNumber(value);
    }

    /**
     * The widget update count is left out on purpose: it is not reset with the daily counters.
     */
    private static void assertCounters(int expected) {
        assertEquals(expected, S.getArriveResultPage());
        assertEquals(expected, S.getDeskTopWidgetShowNum());
        assertEquals(expected, S.getExitAppShowWidget());
        assertEquals(expected, S.getWeChatWidgetClearShow());
        assertEquals(expected, S.getResidentNotificationShowNum());
        assertEquals(expected, S.getResidentNotificationTwoShowNum());
        assertEquals(expected, S.getTrackLocalNotificationNum());
        assertEquals(expected, S.getSetWallpaperNum());
        assertEquals(expected != 0, S.isSetWallpaper());
    }

    @Test
    public void everySettingKeepsItsValueAcrossRestart() throws Exception {
        // The defaults of a new install.
        assertTrue(S.getContinueConfigProgress());
        assertTrue(S.isConfigFstProgress());
        assertEquals(0, S.getShowInsertPageNumber());

        // 7 differs from every default, so a value that was not persisted shows up as a failure.
        setCounters(7);
        S.setContinueConfigProgress(false);
        S.setConfigFstProgress(false);
        S.setConfigNotifyFirstClickIntervalTime(1234L);
        S.setShowInsertPageTime(5678L);
        S.setShowInsertPageNumber(3);
        S.setImageRestorationPhoto(42);
        restart();

        assertCounters(7);
        assertEquals(7, S.getWidgetUpdateNumber());
        assertFalse(S.getContinueConfigProgress());
        assertFalse(S.isConfigFstProgress());
        assertEquals(1234L, S.getConfigNotifyFirstClickIntervalTime());
        assertEquals(5678L, S.getShowInsertPageTime());
        assertEquals(3, S.getShowInsertPageNumber());
        assertEquals(42, S.getImageRestorationPhoto());

        // 0 stands for "not chosen yet": a value in 20..500 is picked once and then kept.
        S.setImageRestorationPhoto(0);
        int photo = S.getImageRestorationPhoto();
        // Both bounds are inclusive.
        assertTrue(photo >= 20 && photo <= 500);
        restart();
        assertEquals(photo, S.getImageRestorationPhoto());
    }

    @Test
    public void appStartRecordsFirstLaunchAndResetsCountersOncePerDay() throws Exception {
        // The app's start (BaseApplication.onCreate) has already run it once.
        long firstLaunch = PrefsStore.getLong(FIRST_LAUNCH, 0L);
        assertNotEquals(0L, firstLaunch);
        // Both values come from the same start, so they may differ by up to one second.
        assertEquals(firstLaunch, PrefsStore.getLong(DAY_MARKER, 0L), 1000L);

        // Later the same day: the day's counters are kept.
        setCounters(5);
        S.updateLaunchTimestamps();
        assertCounters(5);

        // The next day, after a restart: the counters start again from 0, once.
        PrefsStore.putLong(DAY_MARKER, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        // The flush and reload make the moved marker what the settings read.
        restart();
        S.updateLaunchTimestamps();
        assertCounters(0);
        // The widget update count is not a daily counter.
        assertEquals(5, S.getWidgetUpdateNumber());
        setCounters(2);
        // A second call on the same day must not reset again, so 2 stays.
        S.updateLaunchTimestamps();
        assertCounters(2);
        // The first launch never moves.
        assertEquals(firstLaunch, PrefsStore.getLong(FIRST_LAUNCH, 0L));
    }
}
