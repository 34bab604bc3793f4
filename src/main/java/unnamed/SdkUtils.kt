package unnamed

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File

/** The SDK's network helpers: the config server's address, its URLs and the request queue. */
object SdkUtils {

    /** The system property that holds the config server's address (scheme, host and port). */
    const val SERVER_PROPERTY = "lorvaria.server"
    private const val SWITCH_STORE = "sdk_switch"
    private var queue: RequestQueue? = null

    /** The config server's address; "" when none is set, and requests then fail. */
    fun getBaseHost(): String = System.getProperty(SERVER_PROPERTY, "")

    /**
     * A non-empty path must start with "/": buildUrl(H, "push-config", "/x") gives
     * "H/push-config/x", and "" gives "H/push-config".
     */
    fun buildUrl(host: String, service: String, path: String): String = "$host/$service$path"

    /**
     * Synchronized so that concurrent first calls build and start only one queue.
     */
    @Synchronized
    fun getRequestQueue(context: Context): RequestQueue {
        var q = queue
        if (q == null) {
            // Volley.newRequestQueue would also load the Apache HTTP client, which the platform lacks.
            q = RequestQueue(DiskBasedCache(File(context.cacheDir, "volley")), BasicNetwork(HurlStack()))
            q.start()
            queue = q
        }
        return q!!
    }

    /** Keeps the SDK parameter that the config's switch sets, typed as it says ("int", "bool" or text). */
    fun applySwitchParams(key: String?, value: String?, type: String?, extra: String?) {
        // An empty key or a null value stores nothing.
        if (key.isNullOrEmpty() || value == null) {
            return
        }
        val store = StatsReporter.getMmkv(SWITCH_STORE)
        // For "int", text that isn't a whole number stores nothing, and a number is kept as a
        // Long. For "bool", only "true" in any case is true.
        when (type) {
            "int" -> value.toLongOrNull()?.let { store.encode(key, it) }
            "bool" -> store.encode(key, value.toBoolean())
            else -> store.encode(key, value)
        }
    }
}
