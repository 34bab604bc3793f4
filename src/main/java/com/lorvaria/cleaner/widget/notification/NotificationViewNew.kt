package com.lorvaria.cleaner.widget.notification

import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvaria.cleaner.R
import unnamed.AppConfigProvider
import unnamed.AppContextHolder
import unnamed.NotifyFuncPool
import unnamed.NotifyManager

/**
 * The content of the main resident notification: the day's style image (ivWidget) or the panel of
 * two function tiles (notify_layout). NewNotificationManager picks which one shows; run() redraws
 * the tiles and posts the notification again.
 */
class NotificationViewNew(layoutResId: Int) :
    RemoteViews(AppContextHolder.getApplication().packageName, layoutResId), Runnable {

    /** Runs this view's refresh (run()); the manager removes it when the view is replaced. */
    @JvmField
    val refreshHandler: Handler = Handler(Looper.getMainLooper())

    /** No work is handed off here; the manager clears it when the view is replaced. */
    @JvmField
    var workHandler: Handler? = null

    /** The background of the second tile. */
    @JvmField
    val defaultBgRes: Int = R.drawable.notify_fun_bg

    /** Shows the tiles last picked from NotifyFuncPool, if any, so a rebuilt view keeps them. */
    fun updateContent() {
        // Slots 1 and 2 feed the first and second tile. A null slot leaves that tile as the layout
        // draws it.
        NotifyFuncPool.recentItems[1]?.let {
            setFunBackground(it.path, R.id.notify_bg_fun1, it.jumpRootKey)
            setImageViewResource(R.id.notify_fun_icon1, it.icon)
            setTextViewText(R.id.notify_fun_name1, it.name)
        }
        NotifyFuncPool.recentItems[2]?.let {
            setFunBackground(it.path, R.id.notify_bg_fun2, it.jumpRootKey)
            // Only the second tile resets its background image. The first keeps the layout's.
            setImageViewResource(R.id.notify_fun_bg2, defaultBgRes)
            setImageViewResource(R.id.notify_fun_icon2, it.icon)
            setTextViewText(R.id.notify_fun_name2, it.name)
        }
    }

    /**
     * A click on the tile opens the main activity with the tile's path and key, which opens the
     * function's screen (openFunction); the key is the request code, so each tile keeps its own.
     */
    fun setFunBackground(path: String, viewId: Int, jumpRootKey: Int) {
        val app = AppContextHolder.getApplication()
        // CLEAR_TASK starts a fresh main activity, so its onCreate sees these extras and passes
        // them to openFunction.
        val intent = Intent(app, AppConfigProvider.getInstance().config.mainActivityClass)
            .putExtra(EXTRA_PATH, path)
            .putExtra(EXTRA_JUMP_ROOT_KEY, jumpRootKey)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // PendingIntents are told apart by request code, not extras. Two tiles with the same key
        // share one, and the later call's extras win under FLAG_UPDATE_CURRENT. Android 12 and
        // later require FLAG_IMMUTABLE or FLAG_MUTABLE.
        setOnClickPendingIntent(viewId, PendingIntent.getActivity(app, jumpRootKey, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }

    override fun run() {
        // The views change first. A posted notification shows RemoteViews edits only when it is
        // notified again.
        updateContent()
        val manager = NewNotificationManager.getInstance()
        NotifyManager.getInstance(AppContextHolder.getApplication())
            .notify(manager.notifyTag, manager.notifyId, manager.notifyParams, manager.builder, false, true)
    }

    companion object {
        const val dateKey = "notify_date"
        const val shownKey = "notify_shown"
        const val showCountKey = "notify_show_count"
        const val clickCountKey = "notify_click_count"
        const val styleKey = "notify_style"
        const val EXTRA_PATH = "notify_func_path"
        const val EXTRA_JUMP_ROOT_KEY = "notify_func_key"

        /** The action of the latest refresh. */
        var currentAction: String = ""

        /** Opens the function screen that a tile's click names by its path; none for no path. */
        @JvmStatic
        fun openFunction(intent: Intent?) {
            val path = intent?.getStringExtra(EXTRA_PATH)
            // A null intent, a missing extra and an empty path all open nothing.
            if (!path.isNullOrEmpty()) {
                ARouter.getInstance().build(path).navigation()
            }
        }
    }
}
