package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.provider.MediaStore
import android.text.format.DateUtils
import android.text.TextUtils

import androidx.lifecycle.ProcessLifecycleOwner

import cn.shuzilm.core.Main
import cn.tongdun.mobrisk.TDRisk

import com.blankj.utilcode.util.Utils
import com.lorvaria.base.utils.LogUtils
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.download.BaseImageDownloader
import com.xiang.yun.common.base.services.IModuleSceneAdService
import com.xiang.yun.major.adcore.core.managers.ProcessLifecycleObserver

import java.io.File
import java.util.Calendar
import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

object AppInitializer {
    @JvmStatic
    fun init(ctx: Application?, preInit: Boolean, params: AdStepTracker) {
        LogUtils.logi(StringDecryptor.decrypt(if (preInit) "" else ""),
                StringDecryptor.decrypt(""))

        if (NetworkChecker.isEnabled) {
            AdGlobals.setNetworkInfo(NetworkInfo.create(ctx))
        }

        params.setCallback(TrackerCallback(params.trackerId))

        if (preInit) {
            AdGlobals.appContext = ctx
            if (!AdGlobals.isAdEnabled()) {
                if (0x4000000L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            } else {
                AdGlobals.stepTracker = params
                LogSwitch.setEnabled(params.isDebugEnabled)

                StatsReporter.initialize(ctx)

                AppSession.getInstance().start()
                var skip = false

                val channelId = AdGlobals.getChannelName()
                val isTestChannel = channelId.equals(AdGlobals.getConfig().versionName) ||
                        channelId.equals(StringDecryptor.decrypt(""))
                if (!isTestChannel) {
                    for (i in 0 until 10) {}
                } else {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                    skip = true
                }

                if (!skip) {
                    ServiceHelper.initDeps(AdGlobals.appContext)
                }

                if (!AdGlobals.isInitialized) {
                    AdGlobals.needsRefresh = true
                    AdGlobals.refreshAdSettings()
                }
                if (AdGlobals.shouldLoadSdk(AdGlobals.appContext)) {
                    if (params.isReportEnabled && 0x4000000L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    AdGlobals.startAdSdk()
                }

                val brand = Build.BRAND
                if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        } else if (!AdGlobals.isInitialized) {
            if (params.isDebugEnabled) {
                val versionCode = params.versionCode
                if (!TextUtils.isEmpty(versionCode)) {
                    Integer.parseInt(versionCode)
                }
            }

            Utils.init(ctx)
            AdGlobals.appContext = ctx
            LogSwitch.setEnabled(params.isDebugEnabled)
            AdGlobals.stepTracker = params

            StatsReporter.initialize(ctx)

            // 若尚未记录时间戳则写入当前时间
            val prefs = ctx!!.getSharedPreferences(StringDecryptor.decrypt(""), Context.MODE_PRIVATE)
            val installTs = prefs.getLong(StringDecryptor.decrypt(""), 0L)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            if (installTs <= 0) {
                prefs.edit().putLong(StringDecryptor.decrypt(""), System.currentTimeMillis()).commit()
                for (i in 0 until 10) {}
            }

            val brand = Build.BRAND
            if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }

            SystemClock.currentThreadTimeMillis()

            if (AdGlobals.isAdEnabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // 反射取得构造器并设为可访问
                    try {
                        val clazz = Class.forName(StringDecryptor.decrypt(""))
                        val constructor = clazz.getDeclaredConstructor(String::class.java)
                        constructor.isAccessible = true

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // 反射取得单例并将其布尔字段置为 true
                    try {
                        val targetClass = Class.forName(StringDecryptor.decrypt(""))
                        val getter = targetClass.getDeclaredMethod(StringDecryptor.decrypt(""))
                        getter.isAccessible = true
                        val instance = getter.invoke(null)
                        val flagField = targetClass.getDeclaredField(StringDecryptor.decrypt(""))
                        flagField.isAccessible = true
                        flagField.setBoolean(instance, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (0x4000000L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                } else {
                    if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }

                AppSession.getInstance().start()
                ServiceHelper.initDeps(AdGlobals.appContext)

                if (!AdGlobals.needsRefresh) {
                    AdGlobals.refreshAdSettings()
                }

                val riskHelper = RiskSdkHelper.getInstance()
                val appContext = AdGlobals.appContext
                Objects.requireNonNull(riskHelper)
                val appKey = params.getAppKey()

                if (!TextUtils.isEmpty(appKey)) {
                    riskHelper.context = appContext
                    val prefs = SharedPrefs(appContext, StringDecryptor.decrypt(""))
                    val sessionId = prefs.getString(StringDecryptor.decrypt(""))
                    if (!TextUtils.isEmpty(sessionId)) {
                        AdGlobals.setSessionId(sessionId)
                    }
                    Main.init(appContext, appKey)

                    Main.setConfig(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                    Main.setConfig(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                    riskHelper.start()
                } else {
                    val responseCallback = params.getResultCallback()
                    if (responseCallback != null) {
                        responseCallback.setResult(false, null)
                    }
                    StringDecryptor.decrypt("")
                }

                if (AdGlobals.isDebugMode()) {
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt(if (params.userType == 1) "" else "")
                    StringDecryptor.decrypt(if (params.isDebugEnabled) "" else "")
                    if (params.userType == 1 && !params.isDebugEnabled) {
                        StringDecryptor.decrypt("")
                    } else {
                        StringDecryptor.decrypt("")
                        StringDecryptor.decrypt("")
                    }
                    val channel = AdGlobals.getChannelName()
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("")
                    if (!StringDecryptor.decrypt("").equals(channel)) {
                        StringDecryptor.decrypt("")
                    }
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt(if (params.isAgreed()) "" else "")

                    if (!AdGlobals.hashKey(AdGlobals.getDefaultKey()).equals(ServiceHelper.resolveKey(AdGlobals.getDefaultKey()))) {
                        MiscHelpers.decryptFour(
                            "N0uT7EafgfWb9UU4EUVFiA==", "LQqeaiwXyqwJKsoIA8QvF5TvF9Oxofh0h94AzDeYY04=",
                            "I95gJItWvab30U6hH3upj5+IWl+GU+nCS9puKUxLy5I=",
                            "Ujohbnl/jWDqc64qc/UKdtqa8ifZbu96q+VlxqOEYJGs9hFPhPRfhbvd4y3Pb3cBQNaUyABcCTtdP3RcOEJLZr1THMgRHv9eFWED7iCgQ8Q="
                        )
                    } else {
                        StringDecryptor.decrypt("")
                        StringDecryptor.decrypt("")
                    }

                    TaskExecutor.schedule(ConfigRefreshTask.instance, 5000L)
                    TaskExecutor.schedule(AdRefreshTask.instance, 60000L)
                }

                ConfigManager.prepare()
                val globalConfig = GlobalConfigManager.getInstance()
                globalConfig.loading.set(true)
                val cached = ConfigManager.getCached()
                if (cached != null && System.currentTimeMillis() - cached.timestamp < 30 * DateUtils.MINUTE_IN_MILLIS && cached.config != null) {
                    globalConfig.loading.set(false)
                    globalConfig.updateFromConfig(cached.config)
                    globalConfig.lastSyncTime = SystemClock.elapsedRealtime()
                    StringDecryptor.decrypt("")
                } else {
                    globalConfig.loading.set(false)
                    globalConfig.requestGlobalConfig()
                }
                ConfigManager.getInstance().requestConfig(ctx)

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }

                val configManager = GlobalConfigManager.getInstance()
                Objects.requireNonNull(configManager)
                // 指定厂商在 0:00–0:10 之间，或距上次记录不足两小时时不刷新
                var skipRefresh = false
                if (ConfigManager.isThrottleEnabled()) {
                    val calendar = Calendar.getInstance()
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)
                    val manufacturer = Build.MANUFACTURER
                    val trimmed = if (manufacturer == null) StringDecryptor.decrypt("") else manufacturer.trim()
                    val isTargetVendor = StringDecryptor.decrypt("").equals(trimmed, ignoreCase = true)
                    if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                    if (isTargetVendor && hour == 0 && minute >= 0 && minute <= 10) {
                        StringDecryptor.decrypt("")
                        configManager.lastFetchTime = SystemClock.elapsedRealtime()
                        for (i in 0 until 10) {}
                        skipRefresh = true
                    } else {
                        val lastTime = StatsReporter.getMmkv(StringDecryptor.decrypt(""))
                                .decodeLong(StringDecryptor.decrypt(""))
                        if (lastTime > 0L && System.currentTimeMillis() - lastTime < 2 * DateUtils.HOUR_IN_MILLIS) {
                            StringDecryptor.decrypt("")
                            configManager.lastFetchTime = SystemClock.elapsedRealtime()
                            for (i in 0 until 10) {}
                            skipRefresh = true
                        }
                    }
                }
                if (!skipRefresh) {
                    configManager.fetchConfig()
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }

                Objects.requireNonNull(GlobalConfigManager.getInstance())
                if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }

                if (!TextUtils.isEmpty(params.deviceId)) {
                    params.addExtra(StringDecryptor.decrypt(""), params.deviceId)
                }
                if (!TextUtils.isEmpty(params.serialNumber)) {
                    params.addExtra(StringDecryptor.decrypt(""), params.serialNumber)
                }
                if (!TextUtils.isEmpty(params.imei)) {
                    params.addExtra(StringDecryptor.decrypt(""), params.imei)
                }
                if (!TextUtils.isEmpty(params.oaid) || !TextUtils.isEmpty(params.androidId)) {
                    params.addExtra(StringDecryptor.decrypt(""), params.oaid, params.androidId)
                }

                val app = AdGlobals.appContext
                val defaultOptions = DisplayImageOptions.createSimple()
                val imageLoader = ImageLoader.getInstance()
                val configBuilder = ImageLoaderConfiguration.Builder(app)
                val cacheDirs: CachePaths.Dirs? = CachePaths.get(app)
                val diskCache = UnlimitedDiskCache(File(cacheDirs!!.imageCacheDir), null, Md5FileNameGenerator())
                configBuilder.diskCache(diskCache)
                configBuilder.imageDownloader(BaseImageDownloader(app))
                configBuilder.imageDecoder(IconImageDownloader(false, app))
                imageLoader.init(configBuilder.build())

                CacheCleaner.trim(cacheDirs.imageCacheDir)
                AdSourceManager.create(params)
                AdGlobals.isInitialized = true
                AdGlobals.needsRefresh = false

                val isExpA = ExperimentManager.getInstance().isExperimentA
                if (!AdGlobals.isDebugMode()) {
                    if (0x4000000L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                } else {
                    if (!isExpA && !ExperimentManager.getInstance().isExperimentB) {
                        StringDecryptor.decrypt("")
                        StringDecryptor.decrypt("")
                    } else {
                        StringDecryptor.decrypt("")
                        StringDecryptor.decrypt("")
                    }
                    if (0x4000000L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                if (AdGlobals.shouldLoadSdk(AdGlobals.appContext)) {
                    Objects.requireNonNull(ProfileHelper.getInstance(ctx))
                    val eventProperties = JSONObject()
                    try {
                        eventProperties.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                        eventProperties.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    ServiceLocator.get(IModuleSceneAdService::class.java).trackEvent(
                            StringDecryptor.decrypt(""), eventProperties)

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }

                    if (!AppLifecycleTracker.registered) {
                        AppLifecycleTracker.registered = true
                        val tracker = AppLifecycleTracker.getInstance()
                        Objects.requireNonNull(tracker)
                        StringDecryptor.decrypt("")
                        StringDecryptor.decrypt("")
                        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver(tracker))
                        AdLifecycleMonitor().init()
                    }

                    TaskExecutor.execute(AppPreloadTask(ctx))

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }

                    val token = RiskTimer.token
                    StringDecryptor.decrypt("")
                    RiskTimer.startTime = SystemClock.elapsedRealtime()
                    val builder = TDRisk.Builder()
                            .partnerCode(StringDecryptor.decrypt(""))
                            .appKey(StringDecryptor.decrypt(""))
                            .country(TDRisk.COUNTRY_CN)
                            .disableInstallPackageList()
                            .disableSensor()
                    TaskExecutor.execute(RiskInitTask(ctx, builder))
                    val initMsg = StringDecryptor.decrypt("")
                }

                if (0x4000000L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }

                if (!TextUtils.isEmpty(AdGlobals.pendingAppId)) {
                    AdGlobals.cancelTimer(AdGlobals.pendingAppId)
                    AdGlobals.pendingAppId = null
                }

                for (i in 0 until 10) {}

                val installTracker = AppInstallTracker.getInstance()
                Objects.requireNonNull(installTracker)
                if (!AdGlobals.getConfig().isTrackingEnabled()) {
                    val msg = StringDecryptor.decrypt("")
                    if (0x4000000L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                } else if (installTracker.pendingApps.isEmpty()) {
                    val msg = StringDecryptor.decrypt("")
                    for (i in 0 until 10) {}
                } else {
                    installTracker.scheduleSave()
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }

                if (AdGlobals.isDebugMode()) {
                    val sdkVersion = AdSdkHelper.version
                    // 反射取得单例并以 Application 调用其方法
                    try {
                        val targetClass = Class.forName(StringDecryptor.decrypt(""))
                        val instanceMethod = targetClass.getDeclaredMethod(StringDecryptor.decrypt(""))
                        instanceMethod.isAccessible = true
                        val instance = instanceMethod.invoke(null)
                        val initMethod = targetClass.getDeclaredMethod(StringDecryptor.decrypt(""), Application::class.java)
                        initMethod.isAccessible = true
                        initMethod.invoke(instance, ctx)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }

                    StatsReporter.startTracking(ctx)
                }

                val videoObserver = VideoObserver()
                try {
                    videoObserver.resolver = ctx.getContentResolver()
                    videoObserver.resolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, videoObserver.observer)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }

        LogSwitch.setEnabled(DebugChecker.isDebug())
    }
}
