package unnamed;

/** One loader's ad and its statistics: ids, times and counts of its requests and fills. */
public class AdResponse {

    /**
     * Ids and the price are public fields; timings and counts go through setters.
     */
    public String positionId;
    public String sourceType;
    public int adType;
    public String placement;
    public String platformTag;
    public String platformKey;
    public String sourceKey;
    public String creativeId;
    /**
     * 0 unless a loader sets it.
     */
    public double priceValue;
    private String sessionId;
    private long requestTime;
    private long responseTime;
    private long loadCost;
    private long fillTime;
    /**
     * Counts start at 0; this class only stores the totals that callers set.
     */
    private int requestCount;
    private int fillCount;

    public int getAdType() {
        return adType;
    }

    public String getPlacement() {
        return placement;
    }

    public String getPlatformTag() {
        return platformTag;
    }

    public String getPlatformKey() {
        return platformKey;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public double getPriceValue() {
        return priceValue;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public long getLoadCost() {
        return loadCost;
    }

    public void setLoadCost(long loadCost) {
        this.loadCost = loadCost;
    }

    public long getFillTime() {
        return fillTime;
    }

    public void setFillTime(long fillTime) {
        this.fillTime = fillTime;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }
}
