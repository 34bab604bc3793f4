package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.lorvaria.base.utils.LogUtils
import java.lang.ref.WeakReference

/**
 * The function screens' ad slot: loadAd asks for the slot's ad in the screen's container, reset
 * empties the container of the slot asked for before. The ad core is not in the build yet, so the
 * request is logged and the container stays empty.
 */
object AdHelper {
    private var container: WeakReference<FrameLayout>? = null

    fun reset() {
        container?.get()?.removeAllViews()
        container = null
    }

    fun loadAd(activity: Activity, container: FrameLayout, position: String, backupPosition: String, style: String) {
        this.container = WeakReference(container)
        LogUtils.logi("AdHelper", "${activity.localClassName}: ad $position (backup $backupPosition, $style)")
    }
}
