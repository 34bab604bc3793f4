package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/** The record of one slot's load for its statistics: ids, config, timings, result. */
public class AdSlotState {

    public String slotId;
    /** Uptime (ms) at which the slot's request was recorded. */
    public Long loadStartTime;
    public long uptime;
    public long uptime2;
    public boolean autoMode;
    public int selectedIndex;
    /** The status: 1 configured, 2 failed, 3 loaded, 4 loaded from the cache. */
    public int prevStatus;
    public double price;
    public String requestId;
    public String responseId;
    public String adPosName;
    public int positionType;
    public String positionTypeName;
    public String vadName;
    public String stgId;
    public String stgName;
    public String crowdId;
    public String pendingKey;
    public int priority;
    public int chainResult;
    public boolean ready;
    public long elapsed;
    public int lastResult;
    public int resultCode;
    /** The chain index of the loader started last. */
    public int slotCount;
    /** The names of the slot's loaders, in chain order. */
    public final List<String> loaderNames = new ArrayList<>();
    /**
     * Package-private; AdReporter.fillReport reads these directly.
     */
    String creativeId;
    String sourceKey;
    String platformTag;
    String platformKey;
    boolean cached;
    boolean flag;
    int mode;
    String strategyId;
    int strategyType;
    String vAdPosId;

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getLoadStart() {
        // Null when unset, so fillReport leaves out load_start.
        return loadStartTime == null ? null : String.valueOf(loadStartTime);
    }

    public void setLoadStart(long uptime) {
        // Must be given uptimeMillis, the clock that getDuration reads.
        loadStartTime = uptime;
    }

    public boolean isAutoMode() {
        return autoMode;
    }

    /** How long the load has run (ms) since its request. */
    public long getDuration() {
        // 0 before setLoadStart. Example: start at 10 000 and now 12 500 gives 2 500. Uptime stops
        // during deep sleep, so sleep is not counted.
        return loadStartTime == null ? 0 : SystemClock.uptimeMillis() - loadStartTime;
    }

    public void setElapsedSince(long startUptime) {
        // A start of 0 (as after AdRequestConfig.reset) or below gives 0.
        elapsed = startUptime > 0 ? SystemClock.uptimeMillis() - startUptime : 0;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPlatformTag(String platformTag) {
        this.platformTag = platformTag;
    }

    public void setPlatformKey(String platformKey) {
        this.platformKey = platformKey;
    }

    /** The bid type of the ad config's sources (1 unless configured). */
    public int getBidType() {
        return GlobalConfigManager.getInstance().getBidType();
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setStatus(int status) {
        // Writes prevStatus, using the codes listed at that field.
        prevStatus = status;
    }

    /** The key of the source whose ad was loaded. */
    public String getLoadedItem() {
        return sourceKey;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getAdType() {
        // The ad type is the position type.
        return positionType;
    }

    public int getRequestMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String loaderNameAt(int index) {
        // An out-of-range index, including -1, gives null instead of throwing.
        return index >= 0 && index < loaderNames.size() ? loaderNames.get(index) : null;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public int getLoaderCount() {
        return loaderNames.size();
    }

    public String getVadName() {
        return vadName;
    }

    public String getRequestId() {
        return requestId;
    }

    /** The tag of the strategy in force (its id). */
    public String getAdTag() {
        // The tag is the strategy id.
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public int getResultCode() {
        return resultCode;
    }
}
