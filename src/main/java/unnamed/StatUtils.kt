package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.xiang.yun.common.statistics.cache.repository.Stat
import org.json.JSONObject

/** Helpers of the SDK's stats: the uploader's thread, its debug trace and a session's stats. */
object StatUtils {

    /** A handler on a thread of its own, named, that hands its messages to the callback. */
    fun createHandler(name: String, callback: Handler.Callback): Handler {
        // The thread runs until its looper quits, and nothing here quits it; the owner must.
        val thread = HandlerThread(name)
        thread.start()
        return Handler(thread.looper, callback)
    }

    /** Writes where the stats work stands (its caller) to the debug log, when the SDK's log is on. */
    fun trace() {
        if (LogSwitch.enabled) {
            // Frame 1 is the method that called trace(), not trace() itself.
            Log.d("StatUtils", Throwable().stackTrace[1].toString())
        }
    }

    /**
     * The stats of one session: {"session_id": id, "stats": [{"event", "properties", "time"}, ...]};
     * null when it holds none.
     */
    fun parseStats(json: JSONObject?): List<Stat>? {
        // Null only when json or its "stats" array is missing; an empty array gives an empty list.
        val items = json?.optJSONArray("stats") ?: return null
        val stats = ArrayList<Stat>()
        for (i in 0 until items.length()) {
            val item = items.optJSONObject(i) ?: continue
            val stat = Stat()
            // Every stat takes the outer session_id, or "" when that is missing. Entries that
            // aren't objects are skipped.
            stat.sessionId = json.optString("session_id")
            stat.event = item.optString("event")
            stat.properties = item.optJSONObject("properties")?.toString()
            // A stat without a time is stamped with the time of parsing.
            stat.time = item.optLong("time", System.currentTimeMillis())
            stats.add(stat)
        }
        return stats
    }
}
