package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import org.json.JSONArray
import org.json.JSONObject

/** The ad SDK's context helpers: request parameters, event reports, source classes and widgets. */
object AdSdkContext {

    /** The parameters that every request of the SDK carries. */
    fun commonParams(ctx: Context): JSONObject {
        val tracker = AdGlobals.getStepTracker()
        return JSONObject()
            .put("package", ctx.packageName)
            .put("channel", AdGlobals.getChannelName())
            .put("version", tracker?.versionCode)
            .put("os", Build.VERSION.RELEASE)
            .put("model", Build.MODEL)
            .put("session", AdGlobals.sessionId)
    }

    /**
     * Null params become an empty object, so "data" is always present.
     */
    fun buildFromObject(params: JSONObject?): JSONObject = JSONObject().put("data", params ?: JSONObject())

    fun buildFromArray(params: JSONArray): JSONObject = JSONObject().put("data", params)

    /** Reports an SDK event with its code and name. */
    fun reportEvent(code: Int, name: String?, error: Boolean, upload: Boolean) {
        val properties = JSONObject().put("code", code).put("name", name).put("error", error)
        // With upload false the event is built but not sent.
        if (upload) {
            AdReporter.report(AdReporter.EVENT_TYPE, properties)
        }
    }

    /** The package of the ad source classes, ending in a dot. */
    fun getClassPrefix(sourceType: String?): String = AdSource::class.java.`package`!!.name + "."

    /** Asks the launcher to add the app's widget of the class. */
    @JvmStatic
    fun addWidget(ctx: Context, className: String): Boolean {
        // requestPinAppWidget exists from API 26; below that, and when the launcher refuses, the
        // result is false.
        if (Build.VERSION.SDK_INT < 26) {
            return false
        }
        val manager = ctx.getSystemService(AppWidgetManager::class.java) ?: return false
        return manager.requestPinAppWidget(ComponentName(ctx, className), null, null)
    }
}
