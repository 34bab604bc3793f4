package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.zv.bh.bh.bh.bh.bh;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsLoadManager;
import com.lorvaria.base.view.NewAdTipView;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.ad.VideoAdWorker;
import com.lorvaria.cleaner.launch.LaunchAdActivity;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.home.MainActivity;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import configserver.ConfigServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch screen's and the renders' ad pieces. */
@RunWith(RobolectricTestRunner.class)
public class AdRendersTest {

    private static ConfigServer server;
    /**
     * A copy-on-write list lets the test read events while callbacks add to them, even from other
     * threads.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onComplete() {
            events.add("complete");
        }

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onSkippedVideo() {
            events.add("skipped");
        }
    };

    /** The config server (slot "20" of its data file) is up before the application starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ConfigServer.start(ConfigServer.DATA);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Both fill properties are JVM-wide and would leak into later test classes.
        System.clearProperty("lorvaria.ad.DEFAULT");
        System.clearProperty(KsLoadManager.PROPERTY);
    }

    private static PositionConfigBean.PositionConfigItem item() {
        return new Gson().fromJson("{\"sourceType\":\"KUAISHOU\",\"positionId\":\"ks-20\",\"priority\":1}",
                PositionConfigBean.PositionConfigItem.class);
    }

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

    /**
     * A lifecycle owner driven by hand: the test itself moves it to RESUMED and then DESTROYED.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /** Before the ad SDK has started, the splash ad fails at once: the launch screen moves on before its bar runs. */
    @Test
    public void splashFailureMovesLaunchScreenOn() {
        AdSourceManager started = AdSourceManager.instance;
        // Restored in finally so later tests keep the started SDK.
        AdSourceManager.instance = null;
        try {
            LaunchAdActivity launch = Robolectric.buildActivity(LaunchAdActivity.class).create().get();
            assertTrue(launch.isFinishing());
            assertEquals(0, ((ProgressBar) launch.findViewById(R.id.startup_progress)).getProgress());
            assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AdSourceManager.instance = started;
        }
    }

    @Test
    public void monitorCountsVisibleTimeAndReportsToBoundListener() throws Exception {
        // The SDK start has started the monitor (the tests' restarts of the SDK may have added more).
        AppLifecycleTracker tracker = AppLifecycleTracker.getInstance();
        int monitors = 0;
        for (VisibilityCallback callback : tracker.listeners) {
            if (callback instanceof AdLifecycleMonitor) {
                // Each monitor's timer is stopped and zeroed (message 1 removed, running off,
                // elapsed 0) so time from earlier tests doesn't count.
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
        // Both switches are set to 1 and saved before the listener is bound.
        config.switchConfig.monitorSwitch = 1;
        config.switchConfig.visibilitySwitch = 1;
        ConfigManager.saveConfig(config);
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Integer> periods = new CopyOnWriteArrayList<>();
        MonitorListener listener = (period, minutes, at) -> periods.add(period);

        // 30 s visible, 60 s hidden, then 31 s visible: 61 s of visible time, past one minute,
        // gives period 1.
        AdLifecycleMonitor.dispatchListener(owner, listener);
        idle(30);
        tracker.onVisibilityChanged(false);
        idle(60);
        // 30 visible seconds alone report nothing, and the hidden 60 s add nothing.
        assertTrue("hidden time doesn't count", periods.isEmpty());
        tracker.onVisibilityChanged(true);
        idle(31);
        await(() -> !periods.isEmpty());
        assertEquals(1, (int) periods.get(0));

        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        // Destroying the owner unbinds the listener.
        assertFalse(AdLifecycleMonitor.listeners.contains(listener));
    }

    @Test
    public void rewardVideoLoadsThenShowsAndForwards() throws Exception {
        System.setProperty("lorvaria.ad.DEFAULT", "fill");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        VideoAdWorker worker = new VideoAdWorker(activity, "20");
        worker.getRequestConfig().setContainer(container);
        // The callback is set before the first show.
        worker.oOoo0O00(callback);
        // Not loaded yet: the show loads, and shows once loaded; a second show meanwhile loads no more.
        worker.oOo0oooO(activity);
        AdChain loading = worker.getAdChain();
        worker.oOo0oooO(activity);
        assertSame(loading, worker.getAdChain());
        await(() -> events.contains("showed"));
        assertEquals(Arrays.asList("loaded", "showed"), events);
        // The worker's own listener ends in LOADED, and the ad's view is the container's only
        // child.
        assertEquals(VideoAdWorker.STATUS_VIDEO_AD.LOADED, worker.adListener.status);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void kuaishouKeepsFirstAdAndMapsItsEvents() throws Exception {
        // Set to "fill", this property makes the Kuaishou load return an ad.
        System.setProperty(KsLoadManager.PROPERTY, "fill");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsInterstitialAdRender interstitial = new KsInterstitialAdRender(activity, new NullAdSource("KUAISHOU"),
                item(), callback, new AdRequestConfig(), "20");
        interstitial.startLoad();
        await(() -> events.contains("loaded"));
        assertTrue(interstitial.hasLoaded);
        interstitial.showAd(activity);
        // The network's skip and dismiss arrive as skipped and closed, after loaded and showed.
        interstitial.adInteractionListener.onSkippedAd();
        interstitial.adInteractionListener.onPageDismiss();
        assertEquals(Arrays.asList("loaded", "showed", "skipped", "closed"), events);

        // Cleared so the native ad's events are checked on their own.
        events.clear();
        AdRequestConfig config = new AdRequestConfig();
        config.setContainer(new FrameLayout(activity));
        NativeAdHolder nativeAd = new NativeAdHolder(activity, new NullAdSource("KUAISHOU"), item(), callback, config, "20");
        nativeAd.startLoad();
        await(() -> events.contains("loaded"));
        nativeAd.showAd(activity);
        assertEquals(Arrays.asList("loaded", "showed"), events);
        assertEquals(1, config.container.getChildCount());
    }

    /** The network's error and its empty answer are the loader's failure: nothing is kept or told. */
    @Test
    public void kuaishouErrorOrNoAdFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null answer clears the property; "none" gives an answer with no ad.
        for (String answer : new String[]{null, "none"}) {
            if (answer == null) {
                System.clearProperty(KsLoadManager.PROPERTY);
            } else {
                System.setProperty(KsLoadManager.PROPERTY, answer);
            }
            KsInterstitialAdRender interstitial = new KsInterstitialAdRender(activity, new NullAdSource("KUAISHOU"),
                    item(), callback, new AdRequestConfig(), "20");
            NativeAdHolder nativeAd = new NativeAdHolder(activity, new NullAdSource("KUAISHOU"), item(), callback,
                    new AdRequestConfig(), "20");
            interstitial.startLoad();
            nativeAd.startLoad();
            await(() -> interstitial.hasError && nativeAd.hasError);
            assertNull(interstitial.interstitialAd);
            assertNull(nativeAd.nativeAd);
        }
        // The callback heard nothing in either case.
        assertTrue(events.isEmpty());
    }

    @Test
    public void pangleReplayCallbackForwardsItsBundleThroughTheBridge() {
        // A one-element array lets the anonymous bridge hand back what it was sent.
        SparseArray<?>[] sent = new SparseArray<?>[1];
        Bridge bridge = new Bridge() {
            @Override
            public <T> T call(int id, SparseArray<Object> values, Class<T> type) {
                // Every call must carry this id and ask for Void.
                assertEquals(123101, id);
                assertSame(Void.class, type);
                sent[0] = values;
                return null;
            }
        };
        Bundle extInfo = new Bundle();
        new bh(bridge).onConditionReturn(extInfo);
        assertEquals(1, sent[0].size());
        assertSame(extInfo, sent[0].get(0));
        // Without a bridge it calls the default one, which answers nothing.
        new bh(null).onConditionReturn(extInfo);
    }

    @Test
    public void resultPageSlotTakesCleanResultStyleAndOneTipOnTop() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewResultPageActivity.start(5, "优化完成", "", "电量优化", "已优化耗电应用", "3个", from, true);
        Activity page = Robolectric.buildActivity(NewResultPageActivity.class, shadowOf(from).getNextStartedActivity())
                .setup().get();
        // The slot holds a single view: the clean-result layout with its advanced view container.
        ViewGroup slot = page.findViewById(R.id.result_ad_container);
        assertEquals(1, slot.getChildCount());
        assertNotNull(slot.findViewById(R.id.advanced_view_container));
        int pageviews = Integer.parseInt(((TextView) slot.findViewById(R.id.tv_pageviews)).getText().toString());
        // The shown page views fall in the range [4,000,000, 6,000,000).
        assertTrue(pageviews >= 4_000_000 && pageviews < 6_000_000);

        NewAdTipView first = new NewAdTipView(page);
        NewAdTipView second = new NewAdTipView(page);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(40, 20);
        // Three adds with the tag "ad_tip": the second removes the first, and the third re-adds
        // the same view without adding a copy.
        new AddTipViewTask(first, slot, "ad_tip", lp).run();
        new AddTipViewTask(second, slot, "ad_tip", lp).run();
        new AddTipViewTask(second, slot, "ad_tip", lp).run();
        assertNull(first.getParent());
        assertEquals(2, slot.getChildCount());
        // The ad is child 0, and the one tip sits above it at index 1.
        assertSame(second, slot.getChildAt(1));
    }
}
