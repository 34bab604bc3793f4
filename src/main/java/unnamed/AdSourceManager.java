package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.loader.AdVersion;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {
  public static volatile AdSourceManager instance;
  public static final Map<String, Class<? extends AdSource>> sourceClasses = new HashMap();

  public final String[] sourceNames = {
    StringDecryptor.decrypt("")
  };
  public Map<String, AdSource> sourcesByType;
  public AdStepTracker config;
  public boolean initialized = false;
  public Set<String> loadedPlatforms;

  public AdSourceManager(AdStepTracker config) {
    this.config = config;
    this.loadedPlatforms = new HashSet();

    if (this.sourcesByType == null) {
      this.sourcesByType = new HashMap();
    } else {
      this.sourcesByType.clear();
    }

    registerSource(StringDecryptor.decrypt(""),
        this.config.getAppId());
    registerSource(StringDecryptor.decrypt(""),
        this.config.getAppKey());
    registerSource(StringDecryptor.decrypt(""),
        new String[]{
            this.config.readValue(this.config.prefs, StringDecryptor.decrypt(""), 0)});
    registerSource(StringDecryptor.decrypt(""),
        this.config.getTimeout(), this.config.getRetryCount());

    registerSource(StringDecryptor.decrypt(""),
        this.config.getStatus());
    registerSource(StringDecryptor.decrypt(""),
        new String[]{this.config.readValue(null,
            StringDecryptor.decrypt(""), 0),
            this.config.getChannel()});

    registerSource(StringDecryptor.decrypt(""),
        this.config.getNetworkType());
    registerSource(StringDecryptor.decrypt(""),
        this.config.getPackageName());

    registerSource(StringDecryptor.decrypt(""),
        new String[]{this.config.getDeviceId()});

    registerSource(StringDecryptor.decrypt(""),
        new String[]{AdGlobals.getDeviceModel()});
    registerSource(StringDecryptor.decrypt(""),
        new String[]{this.config.readValue(this.config.cache,
            StringDecryptor.decrypt(""), 0)});
    registerSource(StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""));
    registerSource(StringDecryptor.decrypt(""),
        new String[]{this.config.getOsVersion(),
            this.config.readValue(null, StringDecryptor.decrypt(""), 1)});

    String defaultPlatform = StringDecryptor.decrypt("");
    AdSource adSource = null;
    try {
      adSource = DefaultAdSource.class.newInstance();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (adSource != null) {
      this.sourcesByType.put(adSource.getSourceType(), adSource);
      this.loadedPlatforms.add(defaultPlatform.toUpperCase());
    }

    registerSource(StringDecryptor.decrypt(""),
        new String[]{
            this.config.readValue(null, StringDecryptor.decrypt(""),
                1), this.config
            .readValue(null, StringDecryptor.decrypt(""), 0)});
    registerSource(StringDecryptor.decrypt(""),
        new String[]{this.config
            .readValue(null, StringDecryptor.decrypt(""), 0)});
    registerSource(StringDecryptor.decrypt(""),
        new String[]{this.config
            .readValue(null, StringDecryptor.decrypt(""), 0)});
    registerSource(StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""));
    registerSource(StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""));
    registerSource(StringDecryptor.decrypt(""),
        new String[]{
            this.config.readValue(null, StringDecryptor.decrypt(""),
                0)});

    // 仅在已有上下文且会话无效时立即初始化
    boolean initNow = false;
    if (AdGlobals.getContext() != null && !AppSession.getInstance().isSessionValid()) {
      initNow = true;
    }
    if (initNow) {
      initSources();
    }
  }

  public static AdSourceManager getInstance() {
    if (instance != null) {
      return instance;
    }
    throw new RuntimeException(StringDecryptor.decrypt(
        ""));
  }

  public static AdSourceManager create(AdStepTracker config) {
    if (instance == null) {
      synchronized (AdSourceManager.class) {
        if (instance == null) {
          instance = new AdSourceManager(config);
        }
      }
    }

    return instance;
  }

  public void loadAdSources() {
    Map<String, AdSourceIDConfig> mapConfigs =
        AdConfigRegistry.getInstance().getConfigs();

    for (String key : mapConfigs.keySet()) {
      AdSourceIDConfig config = mapConfigs.get(key);
      if (!this.loadedPlatforms.contains(key) && config != null) {
        // 收集参数
        ArrayList<String> paramList = new ArrayList();
        if (!TextUtils.isEmpty(config.appId)) {
          paramList.add(config.appId);
        }
        if (!TextUtils.isEmpty(config.appKey)) {
          paramList.add(config.appKey);
        }
        if (!TextUtils.isEmpty(config.appSecret)) {
          paramList.add(config.appSecret);
        }
        String[] paramArray = paramList.toArray(new String[0]);

        if (AdGlobals.isDebugMode()) {
          StringDecryptor.decrypt("");
          StringDecryptor.decrypt(
              "");
          config.toString();
          StringDecryptor.decrypt("");
          StringDecryptor.decrypt(
              "");
          Arrays.toString(paramArray);
        }

        // 动态加载AdSource实现类
        if (sourceClasses.containsKey(key)) {
          StringDecryptor.decrypt("");
          StringDecryptor.decrypt(
              "");
          String platform = config.platform;
          Class<? extends AdSource> adSourceClass = sourceClasses.get(key);
          if (adSourceClass == null) {
            throw new IllegalArgumentException(
                StringDecryptor.decrypt(
                    ""));
          }
          // 初始化AdSource
          if (!hasEmptyValue(paramArray)) {
            AdSource adSource = null;
            try {
              adSource = adSourceClass.newInstance();
            } catch (Exception e) {
              e.printStackTrace();
              StringDecryptor.decrypt(
                  "");
            }
            if (adSource != null) {
              this.sourcesByType.put(adSource.getSourceType(), adSource);
              this.loadedPlatforms.add(platform.toUpperCase());

              StringDecryptor.decrypt("");
              adSource.getClass().getSimpleName();
            }
          } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
          }
          continue;
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        registerSource(config.platform, paramArray);
        continue;
      }
      MiscHelpers.decryptThree("ufHLmfr1esZZ/uOT+FR38w==", "4c30LjbE2BLkYxqZ+XblCw==",
          "QHJS3FbuUnjn/3Ukn1vg2fRL94MsUQXBw7QhFB4DT8A=");
    }
  }

  public final boolean registerSource(String type, String... values) {
    if (hasEmptyValue(values)) {
      return false;
    }

    // 尝试加载实现类
    boolean shouldSkip = loadSourceClass(type);
    if (shouldSkip) {
      if (AdGlobals.isDebugMode()) {
        VersionRegistry.VersionEntry currentVersion = VersionRegistry.getVersion(type);
        // 从VersionRegistry获取目标版本
        int targetCode = 0;
        String targetName = null;
        Map<String, AdVersion> map = VersionRegistry.versions;
        AdVersion version = map.get(type);
        if (version != null) {
          targetCode = version.getTargetCode();
          targetName = version.getTargetName();
        }

        // 存在已有版本则比较
        if (currentVersion != null) {
          if (currentVersion.getVersionCode() < targetCode) {
            throw new RuntimeException(
                StringDecryptor.decrypt("") +
                    type + StringDecryptor.decrypt(
                    "") + targetName);
          }
        }
      }

      this.loadedPlatforms.add(type.toUpperCase());
    }
    return shouldSkip;
  }

  public final boolean loadSourceClass(String sourceType) {
    String classPrefix = AdSdkContext.INSTANCE.getClassPrefix(sourceType);
    String className =
        classPrefix + StringDecryptor.decrypt("") + sourceType
            + StringDecryptor.decrypt("");

    AdSource source = null;

    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    try {
      Class<?> sourceClass = Class.forName(className);
      source = (AdSource) sourceClass.newInstance();
    } catch (Exception e) {
      // 类不存在时回退到NullAdSource
    }

    if (source != null) {
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
    } else {
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt(
          "");
      StringDecryptor.decrypt("");
      source = new NullAdSource(sourceType);
    }

    sourcesByType.put(sourceType, source);

    return !(source instanceof NullAdSource);
  }

  public final boolean hasEmptyValue(String... values) {
    boolean hasEmpty = false;
    if ((values != null) && (values.length != 0)) {
      int i = values.length;
      for (int j = 0; j < i; j++) {
        if (TextUtils.isEmpty(values[j])) {
          hasEmpty = true;
          break;
        }
      }
    }
    return hasEmpty;
  }

  public void initSources() {
    if (this.initialized) {
      return;
    }

    String[] strArray = this.sourceNames;
    int i = strArray.length;

    for (int j = 0; j < i; j++) {
      String sourceType = strArray[j];
      AdSource adSource = getSource(sourceType);
      if (adSource != null && !adSource.isReady()) {
        synchronized (sourceType) {
          if ((!adSource.isReady()) && (!adSource.isSupportAsynCallback())) {
            adSource.init(AdGlobals.getAppContext(), AdGlobals.getContext());
          }
        }
      }
    }
    this.initialized = true;
  }

  public AdSource getSource(String sourceType) {
    return this.sourcesByType.get(sourceType);
  }
}
