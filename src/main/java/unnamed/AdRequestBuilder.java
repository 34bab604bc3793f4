package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.core.XYAdHandler;

/** What a chain is built from: one load of a handler's slot. */
public class AdRequestBuilder {

    /** The request type of a caller's own request: its chain settles its bidders' prices. */
    public static final int REQUEST_DIRECT = 0;

    private final XYAdHandler adHandler;
    private final int loadIndex;
    private final String requestKey;

    /**
     * adHandler must not be null: the getters dereference it.
     */
    public AdRequestBuilder(XYAdHandler adHandler, int loadIndex) {
        this.adHandler = adHandler;
        this.loadIndex = loadIndex;
        // One id per builder, made at construction; getPriceKey returns this same id.
        this.requestKey = StatsReporter.INSTANCE.generateRequestId();
    }

    public XYAdHandler getAdHandler() {
        return adHandler;
    }

    public String getSlotId() {
        return adHandler.getSlotId();
    }

    public int getRequestType() {
        // Always REQUEST_DIRECT for a caller's request.
        return REQUEST_DIRECT;
    }

    public String getPositionKey() {
        return adHandler.getPositionKey();
    }

    public String getRequestKey() {
        return requestKey;
    }

    /** No extra config is given with a caller's request. */
    public ExtraConfig getExtraConfig() {
        // Callers must handle null here and in the strategy, style and path getters below.
        return null;
    }

    public AdRequestConfig getRequestConfig() {
        return adHandler.getRequestConfig();
    }

    public Context getContext() {
        return adHandler.activity;
    }

    public int getLoadIndex() {
        return loadIndex;
    }

    /** No strategy is given with a caller's request. */
    public StrategyConfig getStrategyConfig() {
        return null;
    }

    public String getAdStyle() {
        return null;
    }

    public String getAdPath() {
        return null;
    }

    /** The key of the prices: the request's. */
    public String getPriceKey() {
        return requestKey;
    }

    public int getPlatformType() {
        // Always 0.
        return 0;
    }

    /** A strategy that a chain may be given. */
    public static class StrategyConfig {
    }
}
