package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV
import com.xiang.yun.common.statistics.cache.repository.Stat
import org.json.JSONObject
import java.util.UUID

/**
 * The SDK's statistics side: its key-value stores (MMKV), request ids, the session tracking, and
 * the stats store: each stat is kept in the stats database by SessionStatUploader, which uploads
 * them in batches of BATCH_SIZE, and what is waiting when the app goes to the background.
 */
object StatsReporter {

    /** SessionStatUploader's messages: tidy the stored sessions, store a session's stats, store one stat. */
    const val MSG_TIDY = 101
    const val MSG_SESSION = 102
    const val MSG_STAT = 104
    const val BATCH_SIZE = 10

    @Volatile
    var tracking = false

    @Volatile
    @JvmStatic
    var uploader: SessionStatUploader? = null
    private var statsContext: Context? = null
    /**
     * The fallback session id, the same for every stat of this process while AppSession has none.
     */
    private val processSession = UUID.randomUUID().toString()

    /** Sets up the stores under the app's files dir, and the stats store of the app. */
    @JvmStatic
    fun initialize(ctx: Context?) {
        if (ctx != null) {
            MMKV.initialize(ctx)
            startStats(ctx.applicationContext)
        }
    }

    @Synchronized
    private fun startStats(app: Context) {
        // Repeating the call with the same application context leaves the database and uploader as
        // they are.
        if (statsContext === app) {
            return
        }
        val first = statsContext == null
        statsContext = app
        StatDatabaseHolder.open(app)
        // The old uploader's thread is quit before it is replaced. quitSafely still handles the
        // messages already due, but drops delayed ones.
        uploader?.handler?.looper?.quitSafely()
        uploader = SessionStatUploader(StatUploadConfig("stat-upload", 10_000), StatUploadListenerImpl())
        if (first) {
            // Added only on the first start, so there is one listener. It reads uploader when it
            // fires, so it follows a later replacement.
            AppLifecycleTracker.getInstance().listeners.add(VisibilityCallback { visible ->
                val up = uploader
                if (!visible && up != null) {
                    up.handler.sendEmptyMessage(MSG_TIDY)
                    up.scheduleUpload()
                }
            })
        }
    }

    /** Stores one stat of the current session; a full batch is then uploaded. */
    @JvmStatic
    fun track(event: String?, properties: JSONObject?) {
        val up = uploader ?: return
        val stat = Stat()
        // Falls back to processSession when AppSession has no id.
        stat.sessionId = AppSession.getInstance().sessionId ?: processSession
        stat.event = event
        stat.properties = properties?.toString()
        stat.time = System.currentTimeMillis()
        // The stat is posted before the upload request, so both go through the same handler, in
        // that order.
        up.handler.sendMessage(up.handler.obtainMessage(MSG_STAT, stat))
        up.postUploadRequest(BATCH_SIZE)
    }

    @JvmStatic
    fun getMmkv(id: String): MMKV = MMKV.mmkvWithID(id)

    /** Starts the tracking of the use sessions (debug builds). */
    @JvmStatic
    fun startTracking(ctx: Context?) {
        tracking = ctx != null
    }

    fun generateRequestId(): String = UUID.randomUUID().toString()

    /** The SDK's thread pool, made of its work queue, thread factory and handler of rejected tasks. */
    fun createExecutor(queues: WorkerQueueFactory, threads: ThreadFactoryImpl, rejects: RejectHandlerImpl): TaskExecutor2 =
        TaskExecutor2(2, queues.create(), threads, rejects)
}
