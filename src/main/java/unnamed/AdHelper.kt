package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.lorvaria.base.utils.LogUtils
import com.xiang.yun.major.adcore.core.XYAdHandler

/**
 * The function screens' ad slot: loadAd asks the ad core for the position's ad, or for the backup
 * position's when that fails, and shows it in the screen's container; reset drops the slot asked
 * for before and empties its container.
 */
object AdHelper {
    private var handler: XYAdHandler? = null

    /**
     * Clearing the handler turns the earlier request's callbacks into no-ops, because they check
     * handler identity.
     */
    fun reset() {
        handler?.requestConfig?.container?.removeAllViews()
        handler = null
    }

    /** style names the screen's ad layout, for the log. */
    fun loadAd(activity: Activity, container: FrameLayout, position: String, backupPosition: String, style: String) {
        LogUtils.logi("AdHelper", "${activity.localClassName}: ad $position (backup $backupPosition, $style)")
        load(activity, container, position, backupPosition)
    }

    private fun load(activity: Activity, container: FrameLayout, position: String, backupPosition: String?) {
        val config = AdRequestConfig().apply { this.container = container }
        val adHandler = XYAdHandler(activity, position, config, null)
        adHandler.oOoo0O00(object : AdEventListener {
            override fun onAdLoaded() {
                // Only the latest request may show its ad, and never into a screen that
                // ActivityChecks reports invalid.
                if (handler === adHandler && !ActivityChecks.isInvalid(activity)) {
                    adHandler.oOo0oooO(activity)
                }
            }

            override fun onAdFailed(message: String?) {
                // A stale request never retries. The backup is tried once: the retry passes null,
                // so a failed backup ends the chain.
                if (handler === adHandler && backupPosition != null) {
                    // The nested load replaces handler, which makes the failed handler stale.
                    load(activity, container, backupPosition, null)
                }
            }
        })
        // Set before oooo0, so a callback that fires during that call already matches.
        handler = adHandler
        adHandler.oooo0()
    }
}
