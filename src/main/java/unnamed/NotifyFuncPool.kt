package unnamed

import android.os.Build
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.widget.notification.NotifyFuncItem

object NotifyFuncPool {

    @JvmField
    val funcItems: List<NotifyFuncItem> = listOf(
        NotifyFuncItem(
            StringDecryptor.decrypt(""),
            R.drawable.notify_icon_clean,
            8,
            StringDecryptor.decrypt("")
        ),
        NotifyFuncItem(
            StringDecryptor.decrypt(""),
            R.drawable.notify_icon_power_save,
            16,
            StringDecryptor.decrypt("")
        ),
        NotifyFuncItem(
            StringDecryptor.decrypt(""),
            R.drawable.notify_icon_phone_boost,
            32,
            StringDecryptor.decrypt("")
        ),
        NotifyFuncItem(
            StringDecryptor.decrypt(""),
            R.drawable.notify_icon_temperate,
            4,
            StringDecryptor.decrypt("")
        )
    )

    @JvmField
    val recentItems = linkedMapOf<Int, NotifyFuncItem>()

    @JvmField
    @Volatile
    var rotationIndex: Int = 0

    /**
     * 获取下一个功能展示项。
     *
     * @param currentPage 记录所选功能项时使用的键。
     * @return 返回下一个 NotifyFuncItem 实例。
     */
    @JvmStatic
    fun nextFuncItem(currentPage: Int): NotifyFuncItem {
        var func = funcItems[rotationIndex % funcItems.size]
        val func1 = funcItems[(rotationIndex + 1) % funcItems.size]
        val func2 = funcItems[(rotationIndex + 2) % funcItems.size]
        rotationIndex++ // 增加轮换索引
        // 优先选择尚未被记录的功能项
        if (recentItems.values.contains(func)) {
            if (recentItems.values.contains(func1)) {
                recentItems[currentPage] = func2
                func = func2
            } else {
                recentItems[currentPage] = func1
                func = func1
            }
        } else {
            recentItems[currentPage] = func
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }

        return func
    }

}
