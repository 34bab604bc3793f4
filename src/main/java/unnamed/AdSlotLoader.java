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
        AdSourceHandler sourceHandler = handler.getSourceHandler(sourceKey);
        AdResponse resp = sourceHandler.getResponse();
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
                String autoModeKey = StringDecryptor.decrypt("");
                boolean autoMode = adslotstate.autoMode;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                fields.put(autoModeKey, autoMode);
            }
            if (!po && (status == 2 || status == 4)) {
                String loaderNameKey = StringDecryptor.decrypt("");
                int i = adslotstate.selectedIndex;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                fields.put(loaderNameKey, adslotstate.loaderNameAt(i));
                if (!TextUtils.isEmpty(adslotstate.getVadName())) {
                    fields.put(StringDecryptor.decrypt(""), adslotstate.getVadName());
                }
                String priceKey = StringDecryptor.decrypt("");
                double price = adslotstate.price;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                fields.put(priceKey, price);
                if (!TextUtils.isEmpty(adslotstate.getRequestId())) {
                    fields.put(StringDecryptor.decrypt(""), adslotstate.getRequestId());
                }
                fields.put(StringDecryptor.decrypt(""), adslotstate.getBidType());
            }
            if (!TextUtils.isEmpty(adslotstate.getAdTag())) {
                fields.put(StringDecryptor.decrypt(""), adslotstate.getAdTag());
            }
            String statusKey = StringDecryptor.decrypt("");
            fields.put(statusKey, status);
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
        JSONObject fields = new JSONObject();
        try {
            String posNameKey =  StringDecryptor.decrypt("");
            fields.put(posNameKey, tracker.getAdPosName());
            fields.put( StringDecryptor.decrypt(""), tracker.getLoadStart());
            String responseIdKey =  StringDecryptor.decrypt("");
            String responseId = tracker.responseId;
            if (67108864L  > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            fields.put(responseIdKey, responseId);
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
        boolean hasItems = beanConfig.getAdConfig() != null && beanConfig.getAdConfig().size() > 0;
         PositionConfigBean.PositionConfigItem item = hasItems ? beanConfig.getAdConfig().get(beanConfig.getAdConfig().size() - 1) : null;
         int lastPriority = item != null ? item.getPriorityS() : 0;
         slotstate.priority = lastPriority;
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
            boolean fromCache = curChain.hasCachedLoader;
            boolean filled = curChain.hasFilled;
            if (fromCache) {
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
                boolean notReady = !curChain.hasNoCycles();
                boolean empty = curChain.isEmpty();
                boolean attached = chain.isAttached;
                if (empty && attached) {
                    retParam = 0;
                    StringDecryptor.decrypt("");
                    break;
                }
                if (notReady) {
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

    public void setLoadTime(long startUptime) {
        state.setElapsedSince(startUptime);
        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public final void recordChainResult(AdChain chain) {
        StringDecryptor.decrypt("");
        int current;
        if (chain == null) {
            current = -1;
            StringDecryptor.decrypt("");
            for (int x = 0; x < 10; x++) ;
        } else {
            AdChain node = unwrapNode(chain);
            if (node == null) {
                current = -2;
                StringDecryptor.decrypt("");
                if (67108864L  > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else if (node instanceof AdChainTerminal) {
                current = -1;
                StringDecryptor.decrypt("");
                if (67108864L  > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                while (true) {
                    StringDecryptor.decrypt("");
                    current = node.requestType;
                    if (node.isDisabled) {
                        StringDecryptor.decrypt("");
                        break;
                    }
                    AdChain parent = node.parentChain;
                    boolean noParent = parent == null;
                    boolean fallback = node.isFallback;
                    if (noParent && fallback) {
                        StringDecryptor.decrypt("");
                        current = -1;
                        if ( Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        break;
                    }
                    if (node.hasCachedLoader) {
                        StringDecryptor.decrypt("");
                        break;
                    }
                    if (parent == null) {
                        current = -1;
                        break;
                    }
                    node = parent;
                }
                if (67108864L  > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
        state.chainResult = current;
        if (67108864L  > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        StringDecryptor.decrypt("");
        JSONObject fields =  new JSONObject();
        try {
            int loaderCount;
            AdReporter.fillReport(state, fields);
            String readyKey = StringDecryptor.decrypt("");
            boolean ready = state.ready;
            if ( System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            fields.put(readyKey, ready);
            fields.put(StringDecryptor.decrypt(""), state.getResultCode());
            String slotIdKey = StringDecryptor.decrypt("");
            fields.put(slotIdKey, state.slotId);
            String positionTypeKey = StringDecryptor.decrypt("");
            for (int x = 0; x < 10; x++) {
            }
            fields.put(positionTypeKey, state.positionType);
            long elapsed = state.elapsed;
            if (67108864L  > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (elapsed > 0) {
                fields.put(StringDecryptor.decrypt(""), elapsed);
            }
            fields.put(StringDecryptor.decrypt(""), state.getDuration());
            String priorityKey = StringDecryptor.decrypt("");
            int priority = state.priority;
            if (67108864L  > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            fields.put(priorityKey, priority);
            int lastStarted = state.getSlotCount();
            String lastLoaderKey = StringDecryptor.decrypt("");
            fields.put(lastLoaderKey, state.loaderNameAt(lastStarted));
            int count = state.getLoaderCount();
            String loaderCountKey = StringDecryptor.decrypt("");
            if (count > 0) {
                loaderCount = count;
            } else {
                loaderCount = -1;
            }
            fields.put(loaderCountKey, loaderCount);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            state.getDuration();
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
                boolean notRequested = TextUtils.isEmpty(state.getLoadStart());
                if (notRequested) {
                    reportRequest(key);
                }
            }
        }
        if (67108864L >System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final String closeTracker(AdRequestConfig config) {
        if (config != null) {
            config.reset();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    public final void handleRetry(XYAdHandler handler) {
        int resultCode = state.getResultCode();
        boolean reset = true;
        if (resultCode == 500) {
            String pendingKey = state.pendingKey;
            if (67108864L >System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (!TextUtils.isEmpty(pendingKey)) {
                AdSourceHandler sourceHandler = handler.getSourceHandler(pendingKey);
                if ( !sourceHandler.hasFilled()) {
                    sourceHandler.setFilled(true);
                    reset = false;
                }
            }
        }
        state.lastResult = resolvePriority(handler.getAdChain());
        if (67108864L >System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (reset) {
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
