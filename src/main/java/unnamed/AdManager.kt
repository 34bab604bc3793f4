package unnamed

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import com.xiang.yun.major.adcore.core.XYAdHandler

object AdManager {
    init {
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
    }

    @JvmField
    var adCache = AdCache()

    fun preloadAds(activity: Activity, container: ViewGroup) {
        adCache = AdCache()

        val splashAdId = StringDecryptor.decrypt("")
        if (adCache.splashLoader == null) {
            val config = AdRequestConfig().apply {
                this.container = container
            }
            for (i in 0..9) continue
            adCache.splashLoader = XYAdHandler(
                activity,
                splashAdId,
                config,
                SplashAdListener(activity, adCache, container)
            )
        }

        val bannerAdId = StringDecryptor.decrypt("")
        if (adCache.bannerLoader == null) {
            val config = AdRequestConfig().apply {
                this.setContainer(null)
            }
            adCache.bannerLoader = XYAdHandler(
                activity,
                bannerAdId,
                config,
                BannerAdListener(activity, adCache)
            )
        }

        val feedAdId = StringDecryptor.decrypt("")
        if (adCache.feedLoader == null) {
            val config = AdRequestConfig().apply {
                this.container = container
            }
            for (i in 0..9) continue
            adCache.feedLoader = XYAdHandler(
                activity,
                feedAdId,
                config,
                FeedAdListener(activity, adCache)
            )
        }

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun showAd(
        activity: Activity,
        container: ViewGroup,
        adListener: AdCallback?,
        adType: String
    ) {
        if (ActivityChecks.isRestricted(activity.application)) {
            adListener?.onComplete()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }


        adListener?.onComplete()

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }


    }

}
