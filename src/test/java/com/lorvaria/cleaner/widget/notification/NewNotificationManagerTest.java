package com.lorvaria.cleaner.widget.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.R;
import com.lorvaria.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

import unnamed.AppConfigProvider;
import unnamed.AppStateHolder;
import unnamed.NotifyFuncPool;
import unnamed.PrefsStore;

/**
 * Native graphics give decoded bitmaps real pixels, which the colour checks compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewNotificationManagerTest {

    /**
     * The main notification is looked up by this tag and id, the second one by "" and 9966.
     */
    private static final String MAIN_TAG = NewNotificationManager.defaultNotifyIdText;
    private static final int MAIN_ID = NewNotificationManager.defaultNotifyId;

    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // The pool's rotation outlives one test's app, as it outlives a screen in one process.
        NotifyFuncPool.rotationIndex = 0;
        NotifyFuncPool.recentItems.clear();
    }

    /**
     * These gates are static and would otherwise carry into the next test.
     */
    @After
    public void tearDown() {
        AppConfigProvider.getInstance().getConfig().notifyBlocked = false;
        AppStateHolder.privacyAccepted = false;
        AppStateHolder.isPrivacyFlag = false;
    }

    /** The main notification's content, as the status bar shows it. */
    private View mainView() {
        // Inflates the posted RemoteViews into a throwaway parent so its views can be queried and
        // clicked.
        return notifications.getNotification(MAIN_TAG, MAIN_ID).contentView.apply(app, new FrameLayout(app));
    }

    /** The colour at the centre of the image that the view of that id shows. */
    private static int colourOf(View root, int id) {
        // Images are compared by their centre pixel only, so two drawables with the same centre
        // colour pass as equal.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable();
        return drawable.getBitmap().getPixel(drawable.getBitmap().getWidth() / 2, drawable.getBitmap().getHeight() / 2);
    }

    private int colourOf(int drawableRes) {
        BitmapDrawable drawable = (BitmapDrawable) app.getDrawable(drawableRes);
        return drawable.getBitmap().getPixel(drawable.getBitmap().getWidth() / 2, drawable.getBitmap().getHeight() / 2);
    }

    @Test
    public void homeScreenPostsBothOngoingNotificationsOnAHighChannel() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Notification main = notifications.getNotification(MAIN_TAG, MAIN_ID);
        Notification second = notifications.getNotification("", 9966);
        assertEquals(R.layout.notification_view_big_layout, main.contentView.getLayoutId());
        assertEquals(R.layout.notification_view2_layout, second.contentView.getLayoutId());
        assertTrue((main.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertTrue((second.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                app.getSystemService(NotificationManager.class).getNotificationChannel(main.getChannelId()).getImportance());
        // The main notification's tap goes out as a broadcast, not an activity start.
        assertTrue(shadowOf(main.contentIntent).isBroadcast());
        // A click on the second one opens the home screen.
        second.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notify_layout).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gatesHoldNotificationsBack() {
        // Blocking holds back only the second notification; the main one is still posted.
        AppConfigProvider.getInstance().getConfig().notifyBlocked = true;
        NewNotificationManager.getInstance().startNotification();
        assertNotNull(notifications.getNotification(MAIN_TAG, MAIN_ID));
        assertNull(notifications.getNotification("", 9966));

        // Cleared first so the count below sees only what the next start posts.
        app.getSystemService(NotificationManager.class).cancelAll();
        AppStateHolder.privacyAccepted = true;
        // With both privacy flags set, nothing is posted at all.
        AppStateHolder.isPrivacyFlag = true;
        NewNotificationManager.getInstance().startNotification();
        assertEquals(0, notifications.size());
    }

    @Test
    public void dailyStyleImageShowsFirstAndMovesOnNextDay() {
        NewNotificationManager manager = NewNotificationManager.getInstance();
        // No style has been shown yet, so the first refresh shows the image and hides the tiles.
        manager.refreshNotification("");
        View view = mainView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.ivWidget).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.notify_layout).getVisibility());
        assertEquals(colourOf(R.drawable.ic_new_notification_01), colourOf(view, R.id.ivWidget));
        view.findViewById(R.id.ivWidget).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A second refresh on the same day keeps the style.
        manager.refreshNotification("");
        assertEquals(0, PrefsStore.getInt(NotificationViewNew.styleKey));

        // On the next day the counters reset and the next style shows.
        PrefsStore.putLong(NotificationViewNew.dateKey, System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        PrefsStore.putBoolean(NotificationViewNew.shownKey, true);
        // From index 6 the next day wraps back to 0.
        PrefsStore.putInt(NotificationViewNew.styleKey, 6);
        manager.refreshNotification("");
        assertEquals(0, PrefsStore.getInt(NotificationViewNew.styleKey));
        // From index 2 the next day shows ic_new_notification_04, while index 0 showed _01.
        PrefsStore.putInt(NotificationViewNew.styleKey, 2);
        PrefsStore.putLong(NotificationViewNew.dateKey, System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        manager.refreshNotification("");
        assertEquals(colourOf(R.drawable.ic_new_notification_04), colourOf(mainView(), R.id.ivWidget));
    }

    @Test
    public void tilesShowTwoFunctionsOnceTheStyleWasShownAndRotateAfterTheInterval() {
        NewNotificationManager manager = NewNotificationManager.getInstance();
        // After a start and one second of looper time, the next refresh shows the tiles instead of
        // the image.
        manager.startNotification();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        manager.refreshNotification("");
        View view = mainView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.notify_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ivWidget).getVisibility());
        assertEquals(colourOf(R.drawable.notify_icon_clean), colourOf(view, R.id.notify_fun_icon1));
        assertEquals(colourOf(R.drawable.notify_icon_power_save), colourOf(view, R.id.notify_fun_icon2));
        // A tile's click opens the home screen with its function's key (its path is hidden: "").
        view.findViewById(R.id.notify_bg_fun2).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // 16 is the second tile's key; the 0 default would reveal a missing extra.
        assertEquals(16, opened.getIntExtra(NotificationViewNew.EXTRA_JUMP_ROOT_KEY, 0));

        // Within the interval a rebuilt view keeps the tiles.
        manager.refreshNotification("");
        assertEquals(colourOf(R.drawable.notify_icon_clean), colourOf(mainView(), R.id.notify_fun_icon1));

        // Setting the next-refresh time six hours back lets the interval pass, so the tiles
        // rotate.
        PrefsStore.putLong("KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME", System.currentTimeMillis() - 6 * DateUtils.HOUR_IN_MILLIS);
        manager.refreshNotification("");
        view = mainView();
        assertEquals(colourOf(R.drawable.notify_icon_phone_boost), colourOf(view, R.id.notify_fun_icon1));
        assertEquals(colourOf(R.drawable.notify_icon_temperate), colourOf(view, R.id.notify_fun_icon2));
        // Entries 1 and 2 of the recent list must differ.
        assertNotEquals(NotifyFuncPool.recentItems.get(1), NotifyFuncPool.recentItems.get(2));
    }
}
