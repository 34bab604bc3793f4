package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad SDK's start parameters, which the app builds and AppInitializer hands to the SDK: the
 * channel, version and debug flag, the SDK ids, the device ids and extra values by key.
 */
public final class AdStepTracker {

    /** Called with the outcome of the risk SDK's start. */
    public interface ResultCallback {
        void setResult(Boolean success, Object result);
    }

    /**
     * Ids start at 1 and rise in creation order within the process.
     */
    private static int nextId;

    private final int trackerId = ++nextId;
    private final String channel;
    private final String versionCode;
    private final String versionName;
    private final boolean debugEnabled;
    /**
     * Reporting, agreement and tracking are on until the app turns them off.
     */
    private boolean reportEnabled = true;
    private boolean agreed = true;
    private boolean trackingEnabled = true;
    private int userType;
    private String appId;
    private String appKey;
    private String timeout;
    private String retryCount;
    private String status;
    private String deviceId;
    private String serialNumber;
    private String imei;
    private String oaid;
    private String androidId;
    private String supportGroupPackages = "";
    private TrackerCallback callback;
    private ResultCallback resultCallback;

    /** Values read from the app's settings and from the SDK's cache, by key. */
    public final Map<String, String[]> prefs = new HashMap<>();
    public final Map<String, String[]> cache = new HashMap<>();
    /** Values added at start (device ids), by key. */
    public final Map<String, String[]> extras = new HashMap<>();
    /** Set once an ad step has run. */
    public boolean active;

    public AdStepTracker(String channel, String versionCode, String versionName, boolean debugEnabled) {
        this.channel = channel;
        this.versionCode = versionCode;
        this.versionName = versionName;
        // Channel, versions and the debug flag are fixed at construction.
        this.debugEnabled = debugEnabled;
    }

    public int getTrackerId() {
        return trackerId;
    }

    public void setCallback(TrackerCallback callback) {
        this.callback = callback;
    }


    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    /** Whether the installs of apps downloaded through ads are tracked. */
    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    /** Statistics go out once the user agreed and the SDK has its app id. */
    public boolean isValid() {
        // TextUtils.isEmpty treats null and an empty string alike, so a missing app id makes the
        // tracker invalid.
        return agreed && !TextUtils.isEmpty(appId);
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(String retryCount) {
        this.retryCount = retryCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNetworkType() {
        // Null until AdGlobals.setNetworkInfo has run.
        return AdGlobals.networkInfo == null ? null : AdGlobals.networkInfo.type;
    }

    public String getPackageName() {
        // Null before AdGlobals.appContext is set.
        return AdGlobals.appContext == null ? null : AdGlobals.appContext.getPackageName();
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getSupportGroupPackages() {
        return supportGroupPackages;
    }

    public void setSupportGroupPackages(String supportGroupPackages) {
        this.supportGroupPackages = supportGroupPackages;
    }

    public void addExtra(String key, String value) {
        // Replaces any earlier values under the key, including a two-value entry.
        extras.put(key, new String[]{value});
    }

    public void addExtra(String key, String value1, String value2) {
        extras.put(key, new String[]{value1, value2});
    }

    /** The index-th value under the key in the map, or in the extras when the map is null. */
    public String readValue(Map<String, String[]> map, String key, int index) {
        // A non-null map that lacks the key gives null; there is no fallback to the extras.
        String[] values = (map != null ? map : extras).get(key);
        // Example: after addExtra("k", "a", "b"), index 1 gives "b" and index 2 gives null. A
        // negative index throws ArrayIndexOutOfBoundsException.
        return values != null && index < values.length ? values[index] : null;
    }
}
