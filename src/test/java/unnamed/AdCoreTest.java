package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import configserver.ConfigServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad core: a slot's waterfall, its cache, bidding, the chain's list and the slot's stats. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {

    /**
     * Set to "fill", this property makes the DEFAULT source fill; when it is cleared, that source
     * fails.
     */
    private static final String FILL = "lorvaria.ad.DEFAULT";
    // Kuaishou first (its SDK class is looked up by a hidden name: a NullAdSource), then the SDK's own.
    private static final String WATERFALL = "{\"adPosName\":\"%s\",\"adConfig\":["
            + "{\"sourceType\":\"KUAISHOU\",\"positionId\":\"ks-%s\",\"priority\":1,\"ecpm\":5},"
            + "{\"sourceType\":\"DEFAULT\",\"positionId\":\"sdk-%s\",\"priority\":2,\"ecpm\":10}]}";
    private static ConfigServer server;
    private Activity activity;
    /**
     * Each listener call appends one entry, so tests can assert the exact event order.
     */
    private final List<String> events = new ArrayList<>();
    private final AdEventListener listener = new AdEventListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String message) {
            events.add("failed");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdShowFailed() {
            events.add("show failed");
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        StringBuilder slots = new StringBuilder();
        for (String slot : new String[]{"w1", "c1", "s1"}) {
            // Each slot ends with a comma and c2 comes last without one, so the object stays valid
            // JSON.
            slots.append('"').append(slot).append("\":").append(String.format(WATERFALL, slot, slot, slot)).append(',');
        }
        // c2 has a single DEFAULT entry at ecpm 10, the same as the other slots' second entry.
        slots.append("\"c2\":{\"adConfig\":[{\"sourceType\":\"DEFAULT\",\"positionId\":\"sdk-c2\",\"priority\":1,\"ecpm\":10}]}");
        File data = File.createTempFile("adcore", ".json");
        Files.write(data.toPath(), ("{\"global\":{},\"slot\":{" + slots + "}}").getBytes());
        server = ConfigServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // The property is JVM-wide and would leak into later test classes.
        System.clearProperty(FILL);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered before each test so that the KUAISHOU entry of every waterfall has a source.
        AdSourceManager.getInstance().registerSource("KUAISHOU", "90001");
        System.clearProperty(FILL);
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

    private XYAdHandler load(String slot, AdRequestConfig config) throws InterruptedException {
        // Waits for at least one new event, so each load must end in a loaded or failed call or
        // the wait times out.
        int before = events.size();
        XYAdHandler handler = new XYAdHandler(activity, slot, config, listener);
        handler.oooo0();
        await(() -> events.size() > before);
        return handler;
    }

    private AdLoader loader(String source, int priority) {
        String item = "{\"sourceType\":\"" + source + "\",\"positionId\":\"p-" + source + "\",\"priority\":" + priority + "}";
        AdSource adSource = AdSourceManager.getInstance().getSource(source);
        return adSource.createLoader(activity, new Gson().fromJson(item, PositionConfigBean.PositionConfigItem.class), null, "t");
    }

    @Test
    public void slotLoadsThroughItsWaterfall() throws Exception {
        System.setProperty(FILL, "fill");
        AdRequestConfig config = new AdRequestConfig();
        config.container = new FrameLayout(activity);
        XYAdHandler handler = load("w1", config);
        assertEquals(Arrays.asList("loaded"), events);
        // The KUAISHOU head failed, so the DEFAULT entry after it loaded.
        AdLoader kuaishou = handler.getAdChain().head;
        assertTrue(kuaishou.hasError);
        AdLoader ad = handler.getAdLoader();
        assertEquals("DEFAULT", ad.getSource().getSourceType());
        handler.oOo0oooO(activity);
        // Showing puts the loaded ad's view in the container as its first child.
        assertSame(ad.adView, config.container.getChildAt(0));
        assertEquals(Arrays.asList("loaded", "showed"), events);

        System.clearProperty(FILL);
        load("w1", new AdRequestConfig());
        // Without fill the same slot reports failed, the third event.
        assertEquals("failed", events.get(2));
    }

    @Test
    public void unshownAdIsTakenFromItsPoolWhenItsEcpmIsHigher() throws Exception {
        System.setProperty(FILL, "fill");
        AdLoader pooled = load("c1", null).getAdLoader();
        load("c2", null);
        AdLoader equal = load("c2", null).getAdLoader();
        System.clearProperty(FILL);
        // A new request of c1 would fail: its head (ecpm 5) gives way to the pooled ad (ecpm 10).
        XYAdHandler next = load("c1", null);
        // All four loads report loaded; the last one ran with fill off and was served from the
        // pool.
        assertEquals(Arrays.asList("loaded", "loaded", "loaded", "loaded"), events);
        assertSame(pooled, next.getAdLoader());
        assertTrue(pooled.fromCache);
        // Equal ecpm: the second c2 load asked its network again.
        assertFalse(equal.fromCache);
    }

    @Test
    public void biddingPicksHighestAndGivesFallbackToNoPrice() {
        for (String source : new String[]{"A", "B", "C"}) {
            AdSourceManager.getInstance().registerSource(source, "id");
        }
        XYAdHandler handler = new XYAdHandler(activity, "b1");
        AdChainWrapper parent = new AdChainWrapper(new AdRequestBuilder(handler, 1));
        AdChainWrapper chain = new AdChainWrapper(new AdRequestBuilder(handler, 1));
        // With a parent set, the best result also reaches the parent chain and the handler.
        chain.parentChain = parent;
        AdLoader c = loader("C", 1);
        chain.appendLoader(c);
        Map<String, Double> prices = new HashMap<>();
        prices.put("A", 1.0);
        prices.put("B", 3.0);
        // A negative price counts as no price.
        prices.put("C", -1.0);
        chain.resolveResults(prices, chain);

        PriceCalculator.AdResult best = chain.resultMap.get("B");
        // B bids 3.0, the highest of 1.0, 3.0 and -1.0.
        assertEquals(3.0, best.ecpm, 0);
        assertEquals("B", chain.resultMap.get("A").bestSource);
        assertNull(chain.resultMap.get("A").fallbackSource);
        // C, having no price, falls back to the best bidder B and records its 3.0.
        assertEquals("B", chain.resultMap.get("C").fallbackSource);
        assertEquals(3.0, chain.resultMap.get("C").highestEcpm, 0);
        // The average of the prices (negatives skipped) goes under the hidden key "".
        assertEquals(2.0, prices.get(""), 0);
        assertSame(chain.resultMap.get("C"), c.priceResult);
        assertSame(best, parent.bestResult);
        assertSame(best, handler.priceResult);
    }

    @Test
    public void chainListAppendsRemovesAndBreaksCycles() {
        AdChainWrapper chain = new AdChainWrapper(new AdRequestBuilder(new XYAdHandler(activity, "l1"), 1));
        AdLoader a = loader("DEFAULT", 1);
        AdLoader b = loader("DEFAULT", 2);
        AdLoader c = loader("DEFAULT", 3);
        AdLoader d = loader("DEFAULT", 4);
        for (AdLoader loader : new AdLoader[]{a, b, c, d}) {
            chain.appendLoader(loader);
        }
        // Indices count from 0 in append order.
        assertEquals(2, chain.indexOfLoader(c));
        assertEquals(3, d.chainIndex);
        chain.removeLoader(b, false);
        // Removing b links its neighbours a and c to each other.
        assertSame(c, a.next);
        assertSame(a, c.prev);
        chain.removeLoader(d, false);
        assertSame(c, chain.tail);
        assertNull(c.next);
        chain.removeLoader(a, false);
        assertSame(c, chain.head);

        AdChainWrapper loop = new AdChainWrapper(new AdRequestBuilder(new XYAdHandler(activity, "l2"), 1));
        // Appending b a second time makes c point back to b, giving the cycle b → c → b.
        for (AdLoader loader : new AdLoader[]{a, b, c, b}) {
            loop.appendLoader(loader);
            loader.ready = true;
        }
        assertSame(b, c.next);
        // The check returns true once the cycle is cut, leaving a → b → c.
        assertTrue(loop.hasNoCycles());
        assertSame(b, a.next);
        assertSame(c, b.next);
        assertNull(c.next);

        // A loader of another chain made a chain's first leaves the other chain.
        AdChainWrapper other = new AdChainWrapper(new AdRequestBuilder(new XYAdHandler(activity, "l3"), 1));
        other.setInitialLoader(c);
        assertSame(other, c.adChain);
        assertSame(b, loop.tail);
        assertNull(b.next);
    }

    @Test
    public void slotRecordsItsRequestAndResult() throws Exception {
        AdGlobals.getStepTracker().setAppId("app-1");
        System.setProperty(FILL, "fill");
        AdRequestConfig config = new AdRequestConfig();
        config.container = new FrameLayout(activity);
        XYAdHandler handler = load("s1", config);
        AdSlotState state = handler.slotLoader.state;
        assertNotNull(state.getLoadStart());
        assertNotNull(state.requestId);
        assertEquals("s1", state.getAdPosName());
        assertEquals(Arrays.asList("KUAISHOU", "DEFAULT"), state.loaderNames);
        // The fill's answer reached the slot's record through the chain's source key.
        assertEquals("sdk-s1", state.getLoadedItem());
        assertEquals(10.0, state.price, 0);
        assertEquals("DEFAULT", state.platformTag);
        // Status is 1 after a loaded request.
        assertEquals(1, state.prevStatus);

        handler.oOo0oooO(activity);
        System.clearProperty(FILL);
        handler.oooo0();
        // Three events: loaded, showed, then failed for the second request without fill.
        await(() -> events.size() == 3);
        // The failed second request leaves status 2 on the same record.
        assertEquals(2, state.prevStatus);
    }

    @Test
    public void errorPaths() throws Exception {
        // No config for the slot in the server's answer.
        load("none", null);
        // No ad to show.
        new XYAdHandler(activity, "none", null, listener).oOo0oooO(activity);
        // The ad SDK has not started: no source can load.
        AdSourceManager sources = AdSourceManager.instance;
        // Restored in finally, because later tests need the started SDK.
        AdSourceManager.instance = null;
        try {
            load("w1", null);
        } finally {
            AdSourceManager.instance = sources;
        }
        // One event for each of the three cases above, in order.
        assertEquals(Arrays.asList("failed", "show failed", "failed"), events);

        // A source class registered under the config's key is made, whatever the platform's name.
        AdSourceIDConfig ks = new AdSourceIDConfig();
        ks.appId = "90001";
        ks.platform = "KS_PLATFORM";
        AdConfigRegistry.getInstance().getConfigs().put("KS", ks);
        // Both static maps are undone in finally so that later tests see no KS entry.
        AdSourceManager.sourceClasses.put("KS", DefaultAdSource.class);
        try {
            sources.loadAdSources();
            assertTrue(sources.loadedPlatforms.contains("KS_PLATFORM"));
        } finally {
            AdSourceManager.sourceClasses.clear();
            AdConfigRegistry.getInstance().getConfigs().remove("KS");
        }
    }
}
