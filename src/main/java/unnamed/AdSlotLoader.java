package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSlotLoader {
    public static final String TAG = StringDecryptor.decrypt("");
    public final String slotId;
    public final AdSlotState state;
    public final AtomicBoolean loading;
    public final AtomicBoolean loaded;
    public Long startTime;

    public AdSlotLoader(String slotId) {
        this.slotId = slotId;
        this.state = new AdSlotState();
        this.state.setSlotId(this.slotId);
        this.loading = new AtomicBoolean(false);
        this.loaded = new AtomicBoolean(false);
    }

    public void onChainResult(AdChain chain) {
        StringDecryptor.decrypt("");
        recordChainResult(chain);
        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void loadAsync(XYAdHandler handler) {
        AdLoader ad = handler.getAdLoader();
        AdRequestConfig config = handler.getRequestConfig();
        String sourceKey = "";
        if (handler.getAdChain() != null) {
            sourceKey = handler.getAdChain().sourceKey;
        }
        closeTracker(config);
        onStepStarted(1, null);
        if (state.getLoadStart() == null) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (TextUtils.isEmpty(sourceKey)) {
            StringDecryptor.decrypt("");
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        loaded.set(true);
        state.uptime = SystemClock.uptimeMillis();  //开始时间
        if (67108864L  > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (state.loadStartTime == null) {
            state.setLoadStart(state.uptime);
        }
        long startUp = state.uptime;
        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        state.isAutoMode();
        state.getDuration();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        AdSourceHandler handler2 = handler.getSourceHandler(sourceKey);
        AdResponse resp = handler2.getResponse();
        if (resp != null && !TextUtils.isEmpty(resp.getPlatformTag())) {
            state.setCreativeId(resp.getCreativeId());
            state.setSourceKey(resp.getSourceKey());
            state.setPrice(resp.getPriceValue());
            state.setPlatformTag(resp.getPlatformTag());
            state.setPlatformKey(resp.getPlatformKey());
        } else if (state.getBidType() == 1) {
            state.setPrice(-1);
            state.setPlatformTag("");
            state.setPlatformKey("");
        } else {
            state.setPrice(0);
        }
        state.setCached(false);
        boolean filled = handler.loadFinished;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L  > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (filled) {
            if (ad != null) {
                state.setCached(true);
                state.setStatus(4);
            } else {
                state.setStatus(3);
            }
            state.selectedIndex = -2;
            for (int x = 0; x < 10; x++) {
            }
        } else {
            System.currentTimeMillis();
            int slot = resolvePriority(handler.getAdChain());
            state.selectedIndex = slot;
            for (int x = 0; x < 10; x++) {
            }
            System.currentTimeMillis();
            StringDecryptor.decrypt("");
            int multiplicationCount = state.selectedIndex;
            if (67108864L  > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        if (state.getLoadedItem() == null) {
            AdSlotState slotstate = this.state;
            boolean autoMode = slotstate.autoMode;
            if (67108864L  > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            slotstate.setFlag(autoMode);
        }
        if (loading.compareAndSet(false, true)) {
            StringDecryptor.decrypt("");
            markLoaded();
        }
        StringDecryptor.decrypt("");
        AdSlotState adslotstate = state;
        String adkey = AdReporter.SLOT_KEY;
        JSONObject fields = new JSONObject();
        try {
            int status = adslotstate.prevStatus;
            long currentTime = System.currentTimeMillis();
            long loadTime = Build.VERSION.SDK_INT;
            if (currentTime < loadTime) {
                System.out.println("i am a java");
            }
            boolean po = adslotstate.getAdType() == 2;
            AdReporter.fillReport(adslotstate, fields);
            fields.put(StringDecryptor.decrypt(""), adslotstate.getRequestMode());
            if (!po) {
                String eno = StringDecryptor.decrypt("");
                boolean autoMode = adslotstate.autoMode;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                fields.put(eno, autoMode);
            }
            if (!po && (status == 2 || status == 4)) {
                String lm = StringDecryptor.decrypt("");
                AdSlotState adstate = adslotstate;
                int i = adslotstate.selectedIndex;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                fields.put(lm, adslotstate.loaderNameAt(i));
                if (!TextUtils.isEmpty(adstate.getVadName())) {
                    fields.put(StringDecryptor.decrypt(""), adstate.getVadName());
                }
                String st = StringDecryptor.decrypt("");
                double price = adstate.price;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                fields.put(st, price);
                if (!TextUtils.isEmpty(adstate.getRequestId())) {
                    fields.put(StringDecryptor.decrypt(""), adstate.getRequestId());
                }
                fields.put(StringDecryptor.decrypt(""), adstate.getBidType());
            }
            if (!TextUtils.isEmpty(adslotstate.getAdTag())) {
                fields.put(StringDecryptor.decrypt(""), adslotstate.getAdTag());
            }
            String st1 = StringDecryptor.decrypt("");
            fields.put(st1, status);
        } catch (JSONException other) {
            other.printStackTrace();
        }
        AdReporter.getInstance().send(StringDecryptor.decrypt(""), fields);
        for (int x = 0; x < 10; x++) {
        }
        if (67108864L  > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void markLoaded() {
        state.requestId = StatsReporter.INSTANCE.generateRequestId();
        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        StringDecryptor.decrypt("");
        state.getLoadStart();
        loading.set(true);
        if (67108864L  > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void ensureLoaded(XYAdHandler handler) {
        boolean loading = this.loading.get();
        boolean loaded = this.loaded.get();
        if (!loading || !loaded) {
            if (!loading) {
                StringDecryptor.decrypt("");
                markLoaded();
            } else {
                StringDecryptor.decrypt("");
            }
            StringDecryptor.decrypt("");
            loadAsync(handler);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void reportRequest(String config){
        if (!AdGlobals.getStepTracker().isValid()){
            StringDecryptor.decrypt("");
            if (67108864L  > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        state.uptime2 = SystemClock.uptimeMillis();
        state.setLoadStart(state.uptime2);
        long time = System.currentTimeMillis();
        int version = Build.VERSION.SDK_INT;
        if (time < version) {
            System.out.println("i am a java");
        }
        if (!TextUtils.isEmpty(config)){
            state.responseId = config;
            if ( System.currentTimeMillis() < version) {
                System.out.println("i am a java");
            }
        }
        StringDecryptor.decrypt("");
        markLoaded();
        AdSlotState tracker = state;
        String key = AdReporter.SLOT_KEY;
        JSONObject fields = new JSONObject();
        try {
            String pv =  StringDecryptor.decrypt("");
            fields.put(pv, tracker.getAdPosName());
            fields.put( StringDecryptor.decrypt(""), tracker.getLoadStart());
            String rk =  StringDecryptor.decrypt("");
            String responseId = tracker.responseId;
            if (67108864L  > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            fields.put(rk, responseId);
        } catch (JSONException other) {
             other.printStackTrace();
         }
         AdReporter.getInstance().send(StringDecryptor.decrypt(""), fields);
        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void markFailed() {
        state.setStatus(2);
        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void applyStrategy(PositionConfigBean beanConfig) {
        state.setMode(0);
        state.setStrategyId(beanConfig.getAutoStrategyId());
        state.setStrategyType(beanConfig.getAutoStrategyType());
        boolean valid = beanConfig.getAdConfig() != null && beanConfig.getAdConfig().size() > 0;
        if (valid) {
            markConfigured();
        } else {
            markFailed();
        }
        for (int x = 0; x < 10; x++) {
        }
    }

    public void bindConfig(PositionConfigBean beanConfig, String key) {
        state.setSlotId(slotId);
        state.adPosName = beanConfig.getAdPosName();
        for (int x = 0; x < 10; x++) {
        }
        state.setPositionType(beanConfig.getAdPositionType());
        state.positionTypeName = beanConfig.getAdPositionTypeName();
        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        state.setVAdPosId(beanConfig.getVAdPosId());
        state.vadName = beanConfig.getVadPosName();
        AdSlotState slotstate = state;
        if (67108864L  > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        slotstate.stgId = beanConfig.getStgId();
        long time = System.currentTimeMillis();
        int verison = Build.VERSION.SDK_INT;
        if (time < verison) {
            System.out.println("i am a java");
        }
        slotstate.stgName = beanConfig.getStgName();
        if ( System.currentTimeMillis() < verison) {
            System.out.println("i am a java");
        }
        slotstate.crowdId = beanConfig.getCrowdId();
        if (67108864L  > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        slotstate.pendingKey = key;
        if (67108864L  > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        boolean last = beanConfig.getAdConfig() != null && beanConfig.getAdConfig().size() > 0;
         PositionConfigBean.PositionConfigItem item = last ? beanConfig.getAdConfig().get(beanConfig.getAdConfig().size() - 1) : null;
         int increased = item != null ? item.getPriorityS() : 0;
         slotstate.priority = increased;
        if (67108864L  > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (int x = 0; x < 10; x++) {
        }
    }

    public void bindStrategy(PositionConfigBean beanConfig) {
        state.setMode(1);
        state.setStrategyId(beanConfig.getAutoStrategyId());
        state.setStrategyType(beanConfig.getAutoStrategyType());
        boolean valid = beanConfig.getAdConfig() != null && beanConfig.getAdConfig().size() > 0;
        if (valid) {
            markConfigured();
        } else {
            markFailed();
        }
        for (int x = 0; x < 10; x++) {
        }
    }

    public void markConfigured() {
        state.setStatus(1);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void applyResponse(AdStrategyLoader.AdResult result) {
        String id = null;
        if (result != null) {
            id = result.slotId;
        }
        if (TextUtils.isEmpty(id)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        String adTag = state.getAdTag();
        if (TextUtils.isEmpty(adTag) || !id.equals(adTag)) {
            state.setStrategyId(id);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public final int resolvePriority(AdChain chain) {
        StringDecryptor.decrypt("");
        int fallback = -1;
        if (chain == null) {
            StringDecryptor.decrypt("");
            if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return -1;
        }

        AdChain curChain = unwrapNode(chain);
        int retParam = -2;
        if (curChain == null) {
            StringDecryptor.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return -2;
        }
        while(true) {
            StringDecryptor.decrypt("");
            boolean disabled = curChain.hasCachedLoader;
            boolean filled = curChain.hasFilled;
            if (disabled) {
                StringDecryptor.decrypt("");
                break;
            }
            if (filled) {
                if (curChain.parentChain == null) {
                    StringDecryptor.decrypt("");
                    fallback = -2;
                }
                curChain = curChain.parentChain;
            } else {
                boolean canceled = !curChain.hasNoCycles();
                boolean active = curChain.isEmpty();
                boolean attached = chain.isAttached;
                if (active && attached) {
                    retParam = 0;
                    StringDecryptor.decrypt("");
                    break;
                }
                if (canceled) {
                    if (!curChain.isAttached) {
                        retParam = curChain.requestType;
                        StringDecryptor.decrypt("");
                        break;
                    }
                    // first loader of the chain that is not consumed yet
                    AdLoader ad = curChain.head;
                    while(ad != null && ad.consumed ) {
                        ad = ad.next;
                    }
                    if (ad != null) {
                        retParam = ad.chainIndex;
                    }
                    StringDecryptor.decrypt("");
                    break;
                } else {
                    curChain = curChain.parentChain;
                }
                if (curChain == null) {
                    StringDecryptor.decrypt("");
                    break;
                }
            }
            if (curChain == null) {
                retParam = fallback;
                break;
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return retParam;
    }

    public void setLoadTime(long responseId) {
        AdSlotState t = state;
        t.setElapsedSince(responseId);
        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public final void recordChainResult(AdChain chain) {
        AdSlotState slotstate = this.state;
        StringDecryptor.decrypt("");
        int current;
        if (chain == null) {
            current = -1;
            StringDecryptor.decrypt("");
            for (int x = 0; x < 10; x++) ;
        } else {
            AdChain split = unwrapNode(chain);
            if (split == null) {
                current = -2;
                StringDecryptor.decrypt("");
                if (67108864L  > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else if (split instanceof AdChainTerminal) {
                current = -1;
                StringDecryptor.decrypt("");
                if (67108864L  > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                while (true) {
                    StringDecryptor.decrypt("");
                    current = split.requestType;
                    if (split.isDisabled) {
                        StringDecryptor.decrypt("");
                        break;
                    }
                    AdChain parent = split.parentChain;
                    boolean noParent = parent == null;
                    boolean fallback = split.isFallback;
                    if (noParent && fallback) {
                        StringDecryptor.decrypt("");
                        current = -1;
                        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        break;
                    }
                    if (split.hasCachedLoader) {
                        StringDecryptor.decrypt("");
                        break;
                    }
                    if (parent == null) {
                        current = -1;
                        break;
                    }
                    split = parent;
                }
                if (67108864L  > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
        slotstate.chainResult = current;
        if (67108864L  > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        StringDecryptor.decrypt("");
        AdSlotState state = this.state;
        String adkey = AdReporter.SLOT_KEY;
        JSONObject fields =  new JSONObject();
        try {
            int priority;
            AdSlotState st = state;
            AdReporter.fillReport(state, fields);
            String re = StringDecryptor.decrypt("");
            boolean ready = state.ready;
            if ( System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            fields.put(re, ready);
            fields.put(StringDecryptor.decrypt(""), st.getResultCode());
            String cid = StringDecryptor.decrypt("");
            fields.put(cid, st.slotId);
            String nt = StringDecryptor.decrypt("");
            AdSlotState state0 = st;
            for (int x = 0; x < 10; x++) {
            }
            fields.put(nt, state0.positionType);
            long elapsed1 = st.elapsed;
            if (67108864L  > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (elapsed1 > 0) {
                fields.put(StringDecryptor.decrypt(""), elapsed1);
            }
            fields.put(StringDecryptor.decrypt(""), st.getDuration());
            String lv = StringDecryptor.decrypt("");
            AdSlotState tracker = st;
            int previous = st.priority;
            if (67108864L  > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            fields.put(lv, previous);
            int sl = tracker.getSlotCount();
            String sld = StringDecryptor.decrypt("");
            fields.put(sld, tracker.loaderNameAt(sl));
            int lc = tracker.getLoaderCount();
            String inx = StringDecryptor.decrypt("");
            if (lc > 0) {
                priority = lc;
            } else {
                priority = -1;
            }
            fields.put(inx, priority);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            tracker.getDuration();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (67108864L  > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        } catch (JSONException other) {
            other.printStackTrace();
        }
        AdReporter.getInstance().send(StringDecryptor.decrypt(""), fields);
        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public long getStartTime(String offset) {
        long uptime;
        if (startTime != null){
            uptime = startTime;
        }else {
            uptime = SystemClock.uptimeMillis();
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return uptime;
    }

    public final void onStepStarted(int error, String key) {
        AdStepTracker tracker = AdGlobals.getStepTracker();
        if (tracker != null && AdGlobals.isEnabled()) {
            tracker.active = true;
            if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            if (error == 1) {
                boolean b = TextUtils.isEmpty(state.getLoadStart());
                if (b) {
                    reportRequest(key);
                }
            }
        }
        if (67108864L >System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final String closeTracker(AdRequestConfig key) {
        if (key != null) {
            key.reset();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    public final void handleRetry(XYAdHandler handler) {
        int v = state.getResultCode();
        boolean p = true;
        if (v == 500) {
            String pendingKey = state.pendingKey;
            if (67108864L >System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (!TextUtils.isEmpty(pendingKey)) {
                AdSourceHandler h = handler.getSourceHandler(pendingKey);
                if ( !h.hasFilled()) {
                    h.setFilled(true);
                    p = false;
                }
            }
        }
        AdSlotState state2 = state;
        state2.lastResult = resolvePriority(handler.getAdChain());
        if (67108864L >System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (p) {
            loaded.set(false);
            loading.set(false);
            recordChainResult(handler.getAdChain());
        } else {
            StringDecryptor.decrypt("");
        }
        if (67108864L >System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    // a wrapper with request type 0 stands for the chain it wraps
    public final AdChain unwrapNode(AdChain chain) {
        AdChain processed = chain;
        if (processed.requestType == 0 && processed instanceof AdChainWrapper) {
            processed = ((AdChainWrapper) processed).wrapped;
        }
        if (67108864L >System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return processed;
    }
}
