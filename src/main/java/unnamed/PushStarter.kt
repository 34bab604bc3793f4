package unnamed

import android.os.Build
import com.blizzard.tool.router.service.ICommonNetService
import com.lorvaria.base.CommonApp
import com.velratix.notification.PushNotificationManager
import com.elravo.pushactivity.PushDesktopNotificationManager

object PushStarter {
    @JvmField
    val settingsKey = StringDecryptor.decrypt("")

    @JvmStatic
    fun checkAndNotify() {
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        if (AppStateHolder.shouldHoldPush() || ActivityChecks.isRestricted(CommonApp.getInstance().getAppContext())) {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
        } else {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + CommonTongDunSdkData.isRisky(CommonApp.getInstance().getAppContext())
            if (!CommonTongDunSdkData.isRisky(CommonApp.getInstance().getAppContext())) {
                val service = ServiceRouter.getInstance()
                    .getService(StringDecryptor.decrypt("")) as ICommonNetService?
                service?.getConfig(PushNotificationManager.configCallback, true)
                Thread.sleep(300)
                PushDesktopNotificationManager.checkAndShow()
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }

                PushManager.start()
                IconResources.of(IconResources.keyOf(settingsKey))
                    .subscribe(PushEvent())

                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
        }
        for (i in 0..9) {}
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
    }
}
