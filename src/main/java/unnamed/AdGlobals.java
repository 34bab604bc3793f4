package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.lorvaria.base.CommonApp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The ad SDK's global state: the application and the start parameters that AppInitializer hands
 * it, and whether the SDK has started.
 */
public final class AdGlobals {

    public static Application appContext;
    public static AdStepTracker stepTracker;
    public static boolean isInitialized;
    /** Set by the light pre-init: the full init then skips its own settings refresh. */
    public static boolean needsRefresh;
    /** An app whose install timer is still running. */
    public static String pendingAppId;
    public static NetworkInfo networkInfo;
    public static String sessionId;

    public static Application getAppContext() {
        return appContext;
    }

    public static AdStepTracker getStepTracker() {
        return stepTracker;
    }

    /** The screen that is open now, or null. */
    public static Context getContext() {
        // Null both when no screen was tracked and when the reference no longer holds one.
        Activity activity = ActivityLifecycleTracker.activityRef == null ? null : ActivityLifecycleTracker.activityRef.get();
        return activity;
    }

    /** Ads are off in the audit channel. */
    public static boolean isAdEnabled() {
        return !ActivityChecks.isAuditChannel(getChannelName());
    }

    /** Whether the SDK has started, so that its statistics may go out. */
    public static boolean isEnabled() {
        return isInitialized;
    }

    public static String getChannelName() {
        // The start parameters' channel wins; before AppInitializer sets stepTracker, or when it
        // has no channel, the app's own channel is used.
        String channel = stepTracker == null ? null : stepTracker.getChannel();
        return channel != null ? channel : CommonApp.getInstance().getChannel();
    }

    /** The SDK's configuration: its start parameters. */
    public static AdStepTracker getConfig() {
        return stepTracker;
    }

    /** Applies the switch parameters of the saved config before a new one arrives. */
    public static void refreshAdSettings() {
        AdConfig config = ConfigManager.getCachedConfig();
        // Without a cached config or its switch part, nothing is applied.
        if (config != null && config.switchConfig != null) {
            AdConfig.AdSwitchConfig s = config.switchConfig;
            SdkUtils.INSTANCE.applySwitchParams(s.paramKey, s.paramValue, s.paramType, s.paramExtra);
        }
    }

    /** The ad SDK runs in the app's main process only. */
    public static boolean shouldLoadSdk(Context context) {
        // The main process is named after the package, while other processes carry a suffix (such
        // as "pkg:remote") and fail this check. A null context gives false.
        return context != null && context.getPackageName().equals(ProcessHelper.getCurrentProcessName(context));
    }

    /** Starts the ad networks that are ready to start, once the sources are registered. */
    public static void startAdSdk() {
        // Before the source manager exists this does nothing, and no later retry is scheduled
        // here.
        if (AdSourceManager.instance != null) {
            AdSourceManager.instance.initSources();
        }
    }

    public static void setSessionId(String id) {
        sessionId = id;
    }

    public static void setNetworkInfo(NetworkInfo info) {
        networkInfo = info;
    }

    public static boolean isDebugMode() {
        return stepTracker != null && stepTracker.isDebugEnabled();
    }

    /** The ad standard check runs in debug builds. */
    public static boolean isCheckEnabled() {
        return isDebugMode();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The SDK's own key: the app key of its start parameters. */
    public static String getDefaultKey() {
        String key = stepTracker == null ? null : stepTracker.getAppKey();
        // Never null: a missing app key gives an empty string.
        return key == null ? "" : key;
    }

    /** The MD5 of the key, in hex. */
    public static String hashKey(String key) {
        try {
            // The digest has 16 bytes; signum 1 keeps the BigInteger non-negative, and %032x pads
            // leading zeros so the result is always 32 hex digits. A null key throws
            // NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    /** Cancels the install timer of the app. */
    public static void cancelTimer(String appId) {
        // mainHandler must exist before use, hence the ensure call first.
        BoostHelper.ensureMainHandler();
        // Removes the posts whose token is appId. A null appId removes every pending callback and
        // message on the main handler.
        BoostHelper.mainHandler.removeCallbacksAndMessages(appId);
    }
}
