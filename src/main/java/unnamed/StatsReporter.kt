package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV
import java.util.UUID

/** The SDK's statistics side: its key-value stores (MMKV), request ids and the session tracking. */
object StatsReporter {

    @Volatile
    var tracking = false

    /** Sets up the stores under the app's files dir. */
    @JvmStatic
    fun initialize(ctx: Context?) {
        if (ctx != null) {
            MMKV.initialize(ctx)
        }
    }

    @JvmStatic
    fun getMmkv(id: String): MMKV = MMKV.mmkvWithID(id)

    /** Starts the tracking of the use sessions (debug builds). */
    @JvmStatic
    fun startTracking(ctx: Context?) {
        tracking = ctx != null
    }

    fun generateRequestId(): String = UUID.randomUUID().toString()
}
