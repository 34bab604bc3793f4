package unnamed;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.component.beans.pb.GlobalConfigBeanPb;
import com.xiang.yun.encode.RSAUtils;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class GlobalConfigManager {

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public static final Set<String> requestedKeys = new HashSet<>();
    public final Map<String, String> primaryCache = new HashMap<>();

    public final Map<String, String> defaultCache = new HashMap<>();
    public final Map<Integer, AdConfig.ItemConfig> itemsById = new HashMap<>();

    public long lastSyncTime = -1;
    public long lastFetchTime = -1;
    public List<String> blacklist;
    public List<String> allowList;
    public int samplePercent = 100;

    public BigDecimal rateValue;
    public BigDecimal scaleRatio;
    public int retryCount = 3;
    public String sessionKey;
    public Integer bidType;
    public boolean switchEnabled;
    public boolean forceEnabled;
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    private GlobalConfigManager() {
    }

    public static class InstanceHolder {
        public static final GlobalConfigManager INSTANCE = new GlobalConfigManager();
    }

    public static GlobalConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getCachedValue(String propertyKey) {
        lock.readLock().lock();
        try {
            Map<String, String> map = defaultCache;
            if (primaryCache != null && !primaryCache.isEmpty()) {
                map = primaryCache;
            }

            if (map != null && map.containsKey(propertyKey)) {
                String value = map.get(propertyKey);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
            return propertyKey;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 初始化并拉取全局配置。
     * 内部通过 {@link AtomicBoolean#compareAndSet(boolean, boolean)}
     * 保证整个应用生命周期只会初始化一次。
     */
    public void fetchConfig() {
        if (initStarted.compareAndSet(false, true)) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            RemoteConfigService.getInstance()
                    .fetchGlobalConfig(
                            new GlobalConfigResponseListener(this),
                            new GlobalConfigErrorListener(this));
        }
    }

    /**
     * 从广告源配置中读取指定广告源的 bidType。
     */
    public final void loadBidType() {
        AdSourceIDConfig source = null;
        AdConfigRegistry registry = AdConfigRegistry.getInstance();
        String sspName = StringDecryptor.decrypt("");
        Map<String, AdSourceIDConfig> sspConfigs = registry.sourceConfigs;
        for (int i = 0; i < 10; i++) {
            if ((sspConfigs == null || !sspConfigs.containsKey(sspName))) {
                continue;
            }
            source = registry.sourceConfigs.get(sspName);
            break;
        }
        if (source != null) {
            bidType = source.bidType;
        }
    }

    public String getConfigString() {
        AdConfig config = ConfigManager.getCachedConfig();
        return config != null ? config.configString : "";
    }

    /**
     * 如果列表中包含该值则返回 true。
     *
     * @param prefix 待测试的资源组
     * @return {@code true} 表示已加入列表
     */
    public boolean isInAllowList(String prefix) {
        if (TextUtils.isEmpty(prefix)) {
            return false;
        }
        if (this.allowList != null && this.allowList.size() > 0) {
            boolean allowed = allowList.contains(prefix);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return allowed;
        }
        return false;
    }

    public boolean isSecondaryEnabled() {
        AdConfig config = ConfigManager.getCachedConfig();
        return config != null && config.switchConfig != null && config.switchConfig.secondaryEnabled;
    }

    /**
     * 未设置时默认为 1。
     */
    public BigDecimal getScaleRatio() {
        if (scaleRatio == null) {
            scaleRatio = BigDecimal.valueOf(1L);
        }
        return scaleRatio;
    }

    /**
     * 返回配置下发的开关状态。
     *
     * @return 开关状态
     */
    public boolean isEnabled() {
        return switchEnabled;
    }

    /**
     * 是否强制展示。
     *
     * @return {@code true} 表示强制展示
     */
    public boolean shouldForceShow() {
        if (forceEnabled) {
            StringDecryptor.decrypt("");
            return true;
        } else {
            AdConfig config = ConfigManager.getCachedConfig();
            return (config != null
                    && config.switchConfig != null
                    && config.switchConfig.forceShow);
        }
    }

    /**
     * 获取当前资源组的 bidType。
     *
     * @return bidType 的值，未配置时为 1
     */
    public int getBidType() {
        if (bidType == null) {
            loadBidType();
        }
        return (bidType != null) ? bidType : 1;
    }

    /**
     * 获取配置下发的会话密钥。
     *
     * @return 会话密钥
     */
    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * 根据配置判断某个 slot 是否放行。
     * <p>
     * 流程：
     * <ol>
     *   <li>配置过期时重新拉取</li>
     *   <li>slot 在列表中时直接放行</li>
     *   <li>否则生成 0~99 随机数 {@code X}，当 {@code X < samplePercent} 时放行</li>
     * </ol>
     *
     * @param slotId 待检测的 slot
     * @return {@code true} 表示放行
     */
    public boolean shouldSample(String slotId) {
        if (lastSyncTime >= 0
                && SystemClock.elapsedRealtime() - lastSyncTime > 12 * 60 * 60 * 1000L) {
            requestGlobalConfig();
        }

        if (lastFetchTime == 0
                || (lastFetchTime > 0
                && SystemClock.elapsedRealtime() - lastFetchTime > 12 * 60 * 60 * 1000L)) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            fetchConfig();
        }

        if (blacklist != null && blacklist.contains(slotId)) {
            StringDecryptor.decrypt("");
            return true;
        } else {
            int n = new Random().nextInt(100);
            System.out.println(n);
            StringDecryptor.decrypt("");

            if (n < samplePercent) {
                StringDecryptor.decrypt("");
                return true;
            } else {
                StringDecryptor.decrypt("");
                return false;
            }
        }
    }

    public final void updateFromConfig(AdConfig config) {
        if (config != null) {

            blacklist = config.blacklist;
            Integer samplePercentValue = config.samplePercent;
            this.samplePercent = samplePercentValue != null ? samplePercentValue : 100;

            if (config.switchConfig != null) {
                allowList = config.switchConfig.allowList;
                switchEnabled = config.switchConfig.switchEnabled;
            }

            try {
                rateValue = new BigDecimal(config.rateValue);
            } catch (Exception e) {
            }
            try {
                scaleRatio = new BigDecimal(config.scaleRatio);
            } catch (Exception e) {
            }

            final String encryptedAdConfig = config.encryptedAdConfig;
            sessionKey = config.sessionKey;

            if (!TextUtils.isEmpty(encryptedAdConfig)) {

                if (!TextUtils.isEmpty(encryptedAdConfig)) {
                    try {
                        MMKV mmkv = StatsReporter.INSTANCE.getMmkv(ConfigManager.MMKV_ID);
                        String decryptedAdConfig = RSAUtils.decryptByPrivate(encryptedAdConfig, RsaKeys.PRIVATE_KEY);
                        mmkv.encode(ConfigManager.KEY_AD_CONFIG, decryptedAdConfig);
                    } catch (Exception e) {
                    }
                }

                AdConfigRegistry registry = AdConfigRegistry.instance;
                if (registry != null) {
                    registry.sourceConfigs.clear();
                }
                AdConfigRegistry.reload();

                try {
                    AdSourceManager.getInstance().loadAdSources();
                    loadBidType();
                } catch (Exception e) {
                }
            }

            List<AdConfig.ItemConfig> items = config.items;
            itemsById.clear();
            if (items != null && !items.isEmpty()) {
                for (AdConfig.ItemConfig item : config.items) {
                    itemsById.put(item.id, item);
                }
            }

            StringDecryptor.decrypt("");
            SspIdRegistry.sspIdItems.clear();
            if (config.sspConfigs != null) {
                for (AdConfig.SspConfig sspItem : config.sspConfigs) {
                    HashMap<String, AdConfig.SspIdItem> sspIdItemMap = new HashMap<>();
                    for (AdConfig.SspIdItem resourceItem : sspItem.idItems) {
                        sspIdItemMap.put(resourceItem.sspId, resourceItem);
                    }
                    StringDecryptor.decrypt("");
                    SspIdRegistry.sspIdItems.put(sspItem.name, sspIdItemMap);
                }
            }

            retryCount = config.retryCount;
        } else {
            blacklist = new ArrayList<>();
            samplePercent = 100;
        }

        EventBus.getDefault().post(new ConfigUpdateEvent(config));
    }

    /**
     * 注册资源组 key 并触发配置拉取，每个 key 只处理一次。
     *
     * @param key 需要注册的资源组 key
     */
    public synchronized void registerKey(String key) {

        if (StringDecryptor.decrypt("").equals(key)) {
            return;
        }
        if (requestedKeys.contains(key)) {
            return;
        }
        if (initStarted.get()) {
            return;
        }

        if (!AdGlobals.getAppContext().getPackageName().equals(ProcessHelper.getCurrentProcessName(AdGlobals.getAppContext()))) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return;
        }

        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        requestedKeys.add(key);
        fetchConfig();
    }

    /**
     * 根据 id 获取配置条目。
     *
     * @param id 配置表中的唯一标识
     * @return 对应条目
     */
    public AdConfig.ItemConfig getItemById(int id) {
        if (itemsById.containsKey(id)) {
            return itemsById.get(id);
        }
        return ((AdConfig.ItemConfig) null).createDefault();
    }

    /**
     * 获取广告配置
     */
    public void requestGlobalConfig() {
        loading.set(true);
        Application application = AdGlobals.getAppContext();

        // 双重检查创建网络控制器单例
        if (ConfigNetController.instance == null) {
            synchronized (ConfigNetController.class) {
                if (ConfigNetController.instance == null) {
                    ConfigNetController.instance = new ConfigNetController(application);
                }
            }
        }
        ConfigNetController controller = ConfigNetController.instance;

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                AdConfig config = (AdConfig) result;
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                loaded.set(true);
                getLoadingFlag(GlobalConfigManager.this).set(false);
                applyConfig(GlobalConfigManager.this, config);
                ConfigManager.saveConfig(config);
                lastSyncTime = SystemClock.elapsedRealtime();

                AdConfig.AdSwitchConfig switchConfig = config.switchConfig;
                if (switchConfig != null) {
                    SdkUtils.INSTANCE.applySwitchParams(
                            switchConfig.paramKey,
                            switchConfig.paramValue,
                            switchConfig.paramType,
                            switchConfig.paramExtra);
                }
            }

            @Override
            public void onFail(String error) {
                getLoadingFlag(GlobalConfigManager.this).set(false);
                AdConfig config = ConfigManager.getCachedConfig();
                applyConfig(GlobalConfigManager.this, config);
                lastSyncTime = 0;
            }
        };

        GlobalConfigRequester requester = controller.requester;
        Response.Listener listener = (Response.Listener<AdConfig>) callback::onSuccess;
        CallbackErrorListener errorListener = new CallbackErrorListener(callback);
        String path = StringDecryptor.decrypt("");
        String url = SdkUtils.INSTANCE.buildUrl(SdkUtils.INSTANCE.getBaseHost(), requester.getServiceName(), path);

        GlobalConfigBeanPb.Req.Builder reqBuilder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) OperationCounter.getInstance().getCount())
                .setSupportGroupPackages(AdGlobals.getStepTracker().getSupportGroupPackages());
        PbRequest.Builder requestBuilder = PbRequest.newBuilder(AdGlobals.getAppContext(), GlobalConfigBeanPb.Resp.getDefaultInstance());
        requestBuilder.setBody(reqBuilder.build());
        requestBuilder.url = url;
        requestBuilder.method = Request.Method.POST;
        requestBuilder.listener = (Response.Listener<GlobalConfigBeanPb.Resp>) response -> GlobalConfigRequester.handleResponse(listener, response);
        requestBuilder.errorListener = errorListener;
        requestBuilder.retryPolicy = new DefaultRetryPolicy(10000, 1, 1.0F);
        ((PbRequest) requestBuilder.build()).send();
    }

    /**
     * 将配置应用到当前实例，并广播更新事件。
     *
     * @param config 最新配置，可为空
     */
    public static void applyConfig(GlobalConfigManager instance, AdConfig config) {
        instance.updateFromConfig(config);
    }

    public static AtomicBoolean getLoadingFlag(GlobalConfigManager instance) {
        return instance.loading;
    }

    public static Double getRateFromConfig() {
        AdConfig config = ConfigManager.getCachedConfig();
        return config != null && config.switchConfig != null ? config.switchConfig.rate : null;
    }

    public static boolean isGlobalEnabled() {
        AdConfig config = ConfigManager.getCachedConfig();
        return config != null && config.switchConfig != null && config.switchConfig.globalEnabled;
    }
}
