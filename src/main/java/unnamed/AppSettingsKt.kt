/*
 * Keeps the app's persisted settings and counters as typed get/set pairs on one key-value store,
 * plus a launch hook that records a first-launch time and zeroes a group of counters when a new
 * period begins. Each accessor gets an SpTable, either inline through MiscHelpers.newTokenObject
 * or through getSpTable, and reads or writes one key. SpTable forwards every call to PrefsStore,
 * so every accessor shares one key space whichever instance it uses. updateLaunchTimestamps reads
 * two stored timestamps, writes them as needed, and calls runStartupTasks when
 * TimeCompare.isSameTime reports the stored reset time and the current time as not the same.
 * Readers return their default when a key has never been written, and that default (0, 0L, false,
 * or true for some flags) acts as the initial state.
 */
package unnamed

import android.os.Build
import kotlin.random.Random

object AppSettingsKt {

/**
 * Records the first-launch time once and runs the counter reset when the stored reset time and the
 * current time differ. Both reads come before any write, and both writes use the same captured
 * time.
 */
@JvmStatic
fun updateLaunchTimestamps() {
    // Captured once, so the first-launch stamp, the comparison and the new reset stamp all use one
    // value. On a first run both stored keys end up holding this same millisecond count.
    val now = System.currentTimeMillis()
    // Reads 0L when the key was never written, which is how a first launch is detected.
    val lastLaunch = getSpTable().getLong("kfoat_dkqweqfkdkdf", 0L)
    
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    
    // The stamp is written only while the stored value is 0L, so later calls leave the first value
    // alone. If 0 were ever stored under this key, the next call would overwrite it with the
    // current time.
    if (lastLaunch == 0L) {
        getSpTable().putLong("kfoat_dkqweqfkdkdf", now)
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }

    // Read before the comparison. On a first run this reads 0L, so isSameTime compares 0 with the
    // current time.
    val lastResetTime = getSpTable().getLong("kfoatid_dkcvdffalsldf", 0L)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }

    // Only a false result from isSameTime leads to the reset; a true result leaves every counter
    // as it is.
    val isDifferentDay = !TimeCompare.isSameTime(lastResetTime, now)
    if (isDifferentDay) {
        // The new reset time is saved before runStartupTasks runs. If the reset throws partway,
        // later calls that isSameTime treats as the same period will not retry it, and some
        // counters keep their old values.
        getSpTable().putLong("kfoatid_dkcvdffalsldf", now)
        for (i in 0..9) {
        }
        // Within this object this is the sole call to runStartupTasks, so the reset happens only
        // on a period change detected above.
        runStartupTasks()
    }

    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * Reads KEY_CONTINUE_CONFIG_FST_PROGRESS with default true, so before anything is stored this
 * returns true; it turns false only after setContinueConfigProgress(false) has been written.
 */
fun getContinueConfigProgress(): Boolean {
    val authorities = "sp_table_config"
    val name = "sp_table_config"
    
    // getSpTable declares SpTable as the result of this same call, and SpTable is final, so this
    // is an SpTable whose reads go to PrefsStore. A new instance per call is harmless because no
    // state lives in the instance.
    val spTable = MiscHelpers.newTokenObject(authorities, "name", name)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    // The default true applies only to a key that was never written; an explicit false stored
    // earlier is returned as false.
    val result = spTable.getBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", true)
    for (i in 0..9) {}
    return result
}

/**
 * Writes the key that getContinueConfigProgress reads. runStartupTasks does not touch this key, so
 * the value survives period resets.
 */
fun setContinueConfigProgress(inProgress: Boolean) {
    val authorities = "sp_table_config"
    val name = "sp_table_config"
    val table = MiscHelpers.newTokenObject(authorities, "name", name)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    table.putBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", inProgress)
    
    for (i in 0..9) {}
}

/**
 * Stores the flag under SETTING_WIDGET_SUCCESS; the reset leaves this key untouched, so it
 * persists across periods.
 */
fun setWidgetSuccess(success: Boolean) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    spTable.putBoolean("SETTING_WIDGET_SUCCESS", success)
    
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}

/**
 * Writes KEY_CONFIG_FST_PROGRESS, which isConfigFstProgress reads with default true. Until this
 * stores false, that reader returns true.
 */
fun setConfigFstProgress(progress: Boolean) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    spTable.putBoolean("KEY_CONFIG_FST_PROGRESS", progress)
    
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}

/**
 * The key is lowercase "is_go_home", unlike most keys here; any reader must use this exact string
 * to see the value. The reset does not clear it.
 */
fun setIsGoHome(isGo: Boolean) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    spTable.putBoolean("is_go_home", isGo)

    for (i in 0..9) {}
}

/**
 * Returns 0 when nothing was stored. runStartupTasks writes 0 through setWeChatWidgetClearShow, so
 * right after a reset this reads the same as on a fresh install.
 */
fun getWeChatWidgetClearShow(): Int {
    val table = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    val result = table.getInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", 0)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    return result
}

/**
 * KEY_ARRIVE_SCAN_RESULT_PAGE is a separate key from KEY_ARRIVE_RESULT_PAGE used by
 * getArriveResultPage. Only the latter is zeroed by runStartupTasks, so this value carries over
 * between periods.
 */
fun getArriveScanResultPage(): Int {
    val table = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    val result = table.getInt("KEY_ARRIVE_SCAN_RESULT_PAGE", 0)

    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }

    return result
}

/**
 * Goes through getSpTable, which builds the same kind of table as the inline calls. Returns 0L
 * when the time was never stored.
 */
fun getOpenVipTime(): Long {
    val table = getSpTable()

    val result = table.getLong("KEY_OPEN_VIP_TIME", 0L)

    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }

    return result
}

/**
 * Writing 0 here puts the key back into the unset state: the next getImageRestorationPhoto call
 * draws and stores a new random value.
 */
fun setImageRestorationPhoto(value: Int) {
    val spTable = getSpTable()
    spTable.putInt("KEY_IMAGE_RESTORATION_PHOTO", value)
    
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * runStartupTasks calls this with 0, which is also the default getArriveResultPage returns, so
 * after a reset the reader cannot tell a reset value from a never-written one.
 */
fun setArriveResultPage(value: Int) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    spTable.putInt("KEY_ARRIVE_RESULT_PAGE", value)

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}

/**
 * KEY_OPEN_APP_TIME is a different key from the first-launch stamp written by
 * updateLaunchTimestamps; the two are not linked. Returns 0L when unset.
 */
fun getOpenAppTime(): Long {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    val result = spTable.getLong("KEY_OPEN_APP_TIME", 0L)

    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }

    return result
}

/**
 * Reads the key written by setArriveResultPage; the value returns to 0 after every reset, so it
 * counts only within the current period.
 */
fun getArriveResultPage(): Int {
    val table = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    // Default 0 matches the value the reset writes.
    val page = table.getInt("KEY_ARRIVE_RESULT_PAGE", 0)

    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }

    return page
}

/**
 * runStartupTasks writes 0 through this setter, so getDeskTopWidgetShowNum restarts from 0 in each
 * new period.
 */
fun setDeskTopWidgetShowNum(value: Int) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    spTable.putInt("KEY_DESK_TOP_WIDGET_SHOW_NUM", value)

    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * runStartupTasks calls this with 0; getTrackLocalNotificationNum reads the same key with default
 * 0.
 */
fun setTrackLocalNotificationNum(num: Int) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    spTable.putInt("KEY_TRACK_LOCAL_NOTIFICATION_NUM", num)
    
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}

/**
 * KEY_SET_WALLPAPER_NUM_2 is distinct from KEY_SET_WALLPAPER_NUM. The reset zeroes only
 * KEY_SET_WALLPAPER_NUM, so this value is not cleared with it.
 */
fun getSetWallpaperNum2(): Long {
    val authorities = "sp_table_config"
    val name = "sp_table_config"
    
    val spTable = MiscHelpers.newTokenObject(authorities, "name", name)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    val result = spTable.getLong("KEY_SET_WALLPAPER_NUM_2", 0L)
    
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    
    return result
}

/**
 * Stores a Long under the key read by getConfigNotifyFirstClickIntervalTime; both sides use the
 * Long accessors, so any change of type must be made on both.
 */
fun setConfigNotifyFirstClickIntervalTime(time: Long) {
    val authorities = "sp_table_config"
    val name = "sp_table_config"

    val spTable = MiscHelpers.newTokenObject(authorities, "name", name)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    spTable.putLong("KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME", time)

    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * KEY_CONFIG_FST_JUNK_CLEAN_PROGRESS is separate from KEY_CONFIG_FST_PROGRESS; setting one does
 * not change what isConfigFstProgress returns.
 */
fun setConfigFstJunkCleanProgress(progress: Boolean) {
    val authorities = "sp_table_config"
    val name = "sp_table_config"
    val table = MiscHelpers.newTokenObject(authorities, "name", name)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    table.putBoolean("KEY_CONFIG_FST_JUNK_CLEAN_PROGRESS", progress)
    
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * Returns 0L when no interval was ever stored, so a caller cannot tell an unset interval from a
 * stored zero.
 */
fun getConfigNotifyFirstClickIntervalTime(): Long {
    val table = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    val result = table.getLong("KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME", 0L)
    
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    
    return result
}

/**
 * KEY_WALLPAPER_DEATH is not reset by runStartupTasks, so a stored true stays until this is called
 * with false.
 */
fun setWallpaperDeath(isDeath: Boolean) {
    val authorities = "sp_table_config"
    val name = "sp_table_config"
    val table = MiscHelpers.newTokenObject(authorities, "name", name)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    table.putBoolean("KEY_WALLPAPER_DEATH", isDeath)
    
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * Uses getSpTable rather than an inline newTokenObject call; both reach PrefsStore through an
 * SpTable, so the write lands in the same key space.
 */
fun setVipLastShowTime(time: Long) {
    getSpTable().putLong("KEY_VIP_LAST_SHOW_TIME", time)

    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

@JvmStatic
fun setResidentNotificationShowNum(num: Int) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    spTable.putInt("KEY_RESIDENT_NOTIFICATION_SHOW_NUM", num)

    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * WIDGET_UPDATE_NUMBER is not zeroed by runStartupTasks, so whatever setWidgetUpdateNumber stored
 * carries over across periods.
 */
fun getWidgetUpdateNumber(): Int {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    val result = spTable.getInt("WIDGET_UPDATE_NUMBER", 0)

    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }

    return result
}

/**
 * Reads the key written by setResidentNotificationTwoShowNum; reset to 0 each period, and 0 when
 * never written.
 */
fun getResidentNotificationTwoShowNum(): Int {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    val result = spTable.getInt("KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", 0)

    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }

    return result
}

/**
 * A stored 0 means unset. Example: the first call reads 0, draws a value such as 137 from 20..500
 * inclusive and stores it; the next call reads 137 and returns it unchanged.
 */
fun getImageRestorationPhoto(): Int {
    var photo = getSpTable().getInt("KEY_IMAGE_RESTORATION_PHOTO", 0)
    // Because the drawn range starts at 20, a stored draw never equals 0, so the draw happens once
    // unless setImageRestorationPhoto(0) writes 0 back.
    if (photo == 0) {
        // Not stored yet: pick a random value in 20..500 and keep it
        photo = IntRange(20, 500).random(Random.Default)
        getSpTable().putInt("KEY_IMAGE_RESTORATION_PHOTO", photo)
    }

    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }

    return photo
}

/**
 * The key SHOW_INSERT_PAGE_TIME has no KEY_ prefix; getShowInsertPageTime reads the same exact
 * string, so a rename must change both.
 */
fun setShowInsertPageTime(time: Long) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    spTable.putLong("SHOW_INSERT_PAGE_TIME", time)

    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}

/**
 * SHOW_INSERT_PAGE_NUMBER is not touched by runStartupTasks, so this count is kept across periods.
 * Returns 0 when never stored.
 */
fun getShowInsertPageNumber(): Int {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    val result = spTable.getInt("SHOW_INSERT_PAGE_NUMBER", 0)

    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }

    return result
}

/**
 * runStartupTasks writes 0 through this setter each period; getResidentNotificationTwoShowNum
 * reads the same key.
 */
fun setResidentNotificationTwoShowNum(num: Int) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    spTable.putInt("KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", num)

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}

/**
 * Returns 0 both before any write and right after a reset, since the reset stores 0 through
 * setTrackLocalNotificationNum.
 */
fun getTrackLocalNotificationNum(): Int {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    val result = spTable.getInt("KEY_TRACK_LOCAL_NOTIFICATION_NUM", 0)

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    return result
}

/**
 * runStartupTasks calls this with 0; getExitAppShowWidget reads the same key with default 0.
 */
fun setExitAppShowWidget(value: Int) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    spTable.putInt("KEY_EXIT_APP_SHOW_WIDGET", value)

    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * Reads the value written by setExitAppShowWidget; it counts only within the current period
 * because the reset zeroes it.
 */
fun getExitAppShowWidget(): Int {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    val result = spTable.getInt("KEY_EXIT_APP_SHOW_WIDGET", 0)

    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }

    return result
}

/**
 * Defaults to false, unlike the progress flags that default to true. The reset writes false
 * through setSetWallpaper, which matches the never-written state.
 */
fun isSetWallpaper(): Boolean {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    // A stored true is returned until the next reset or an explicit setSetWallpaper(false).
    val result = spTable.getBoolean("KEY_SET_WALLPAPER", false)

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    return result
}

/**
 * The key string ends in "asdasd" exactly as written; any reader must use the same string.
 * runStartupTasks calls this with false at the start of each reset.
 */
fun setShowHomeGuideMask(show: Boolean) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    spTable.putBoolean("KEY_SHOW_HOME_GUIDE_MASKasdasd", show)

    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}

@JvmStatic
fun getResidentNotificationShowNum(): Int {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    val result = spTable.getInt("KEY_RESIDENT_NOTIFICATION_SHOW_NUM", 0)

    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }

    return result
}

/**
 * WIDGET_UPDATE_NUMBER is the key getWidgetUpdateNumber reads; runStartupTasks never writes it.
 */
fun setWidgetUpdateNumber(value: Int) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    spTable.putInt("WIDGET_UPDATE_NUMBER", value)

    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * Writes the count that getShowInsertPageNumber reads; no reset clears it.
 */
fun setShowInsertPageNumber(value: Int) {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    spTable.putInt("SHOW_INSERT_PAGE_NUMBER", value)

    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}

/**
 * Reads PrefsStore directly. The SpTable built on the first line is not used for the read.
 */
fun getNativeFromPage(): String? {
    SpTable("sp_table_config")
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    // SpTable has no string accessor, so this read goes straight to PrefsStore. The method returns
    // String?, so callers must handle null.
    val value = PrefsStore.getString("KEY_NATIVE_FROM_PAGE", "")
    
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
    
    return value
}
/**
 * Defaults to true, so the switch counts as on until a false is stored under
 * KEY_CONSULTING_SWITCH.
 */
fun isConsultingSwitchOn(): Boolean {
    val authorities = "sp_table_config"
    val name = "sp_table_config"
    
    val spTable = MiscHelpers.newTokenObject(authorities, "name", name)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    val result = spTable.getBoolean("KEY_CONSULTING_SWITCH", true)
    
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    
    return result
}

/**
 * runStartupTasks calls this with 0, which matches the default getWeChatWidgetClearShow returns.
 */
fun setWeChatWidgetClearShow(value: Int) {
    val authorities = "sp_table_config"
    val name = "sp_table_config"
    val table = MiscHelpers.newTokenObject(authorities, "name", name)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    table.putInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", value)
    
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * One local serves as both the first and third argument; the values match every other call in this
 * object, so the same table is reached.
 */
fun isLockscreenNewsOpen(): Boolean {
    val name = "sp_table_config"
    
    val spTable = MiscHelpers.newTokenObject(name, "name", name)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    // Defaults to true: the lockscreen news flag counts as open until false is stored.
    val result = spTable.getBoolean("KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT", true)
    
    for (i in 0..9) {}
    
    return result
}

/**
 * Reads KEY_SET_WALLPAPER_NUM, which setSetWallpaperNum writes and the reset sets to 0.
 */
fun getSetWallpaperNum(): Long {
    val authorities = "sp_table_config"
    val name = "sp_table_config"
    
    val spTable = MiscHelpers.newTokenObject(authorities, "name", name)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    val result = spTable.getLong("KEY_SET_WALLPAPER_NUM", 0L)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    return result
}

/**
 * Default true means this returns true until setConfigFstProgress(false) is stored.
 */
fun isConfigFstProgress(): Boolean {
    val authorities = "sp_table_config"
    val name = "sp_table_config"
    val spTable = MiscHelpers.newTokenObject(authorities, "name", name)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    val result = spTable.getBoolean("KEY_CONFIG_FST_PROGRESS", true)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    return result
}

/**
 * Goes through getSpTable; returns 0L when no boost time has been stored.
 */
fun getAutoBoostTime(): Long {
    val spTable = getSpTable()

    val result = spTable.getLong("KEY_AUTO_BOOST_TIME", 0L)

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    return result
}

/**
 * Reads the time setShowInsertPageTime writes; 0L when never stored. The reset does not clear it.
 */
fun getShowInsertPageTime(): Long {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    val result = spTable.getLong("SHOW_INSERT_PAGE_TIME", 0L)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    return result
}

/**
 * APP_OPEN_NUMBER is not zeroed by runStartupTasks; returns 0 when never stored.
 */
fun getAppOpenNumber(): Int {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    val appOpenNumber = spTable.getInt("APP_OPEN_NUMBER", 0)
    
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
    
    return appOpenNumber
}

/**
 * Returns 0L when nothing was stored under SHOW_INSERT_PAGE_LOOP_24_STAR_TIME; the reset does not
 * touch this key.
 */
fun getShowInsertPageLoop24StarTime(): Long {
    val spTable = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    val result = spTable.getLong("SHOW_INSERT_PAGE_LOOP_24_STAR_TIME", 0L)
    
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    
    return result
}

/**
 * Reads the count written by setDeskTopWidgetShowNum, which the reset sets back to 0.
 */
fun getDeskTopWidgetShowNum(): Int {
    val table = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    val result = table.getInt("KEY_DESK_TOP_WIDGET_SHOW_NUM", 0)
    
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    
    return result
}

/**
 * Takes a Long; the reset's call with the literal 0 compiles as 0L because of the parameter type.
 */
fun setSetWallpaperNum(value: Long) {
    val table = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    table.putLong("KEY_SET_WALLPAPER_NUM", value)
    
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}

/**
 * Writes the flag isSetWallpaper reads; the reset passes false here.
 */
fun setSetWallpaper(isSet: Boolean) {
    val authorities = "sp_table_config"
    val name = "sp_table_config"
    
    val spTable = MiscHelpers.newTokenObject(authorities, "name", name)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    spTable.putBoolean("KEY_SET_WALLPAPER", isSet)
    
    for (i in 0..9) {}
}

// Resets the stored counters and flags; called when a new period starts
fun runStartupTasks() {
    // 设置主页引导遮罩为不显示（false）
    setShowHomeGuideMask(false)
    
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    
    // This write goes straight to PrefsStore. It shares a key space with the SpTable writes,
    // because SpTable also forwards to PrefsStore.
    PrefsStore.putBoolean("KEY_WIDGET_DAILY_LIMIT", false)
    
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    
    for (i in 0..9) {}
    
    // KEY_RESULT_PAGE_SHOW_TIMES has no setter in this object, so the reset writes it directly on
    // a table.
    val config = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    // Zeroes the count for this period; it is a different key from KEY_ARRIVE_RESULT_PAGE, which
    // the next call zeroes.
    config.putInt("KEY_RESULT_PAGE_SHOW_TIMES", 0)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    
    // Goes through the setter, so the write lands under the same key getArriveResultPage reads.
    setArriveResultPage(0)
    val junkCleanTable = SpTable("sp_table_config")
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    // This is a fresh SpTable instance, but it writes to the same PrefsStore as the other
    // calls.
    junkCleanTable.putInt("KEY_JUNK_CLEAN_PAGE", 0)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    
    // KEY_QUICKEN_PAGE also has no setter here and is written directly.
    val spTable2 = MiscHelpers.newTokenObject("sp_table_config", "name", "sp_table_config")
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    spTable2.putInt("KEY_QUICKEN_PAGE", 0)
    
    for (i in 0..9) {}
    
    // Each setter builds its own table and writes one key; all four go to the same PrefsStore.
    setExitAppShowWidget(0)
    setWeChatWidgetClearShow(0)
    setResidentNotificationShowNum(0)
    setResidentNotificationTwoShowNum(0)
    
    // Another directly built SpTable; like every instance it forwards to PrefsStore.
    val sphereTable = SpTable("sp_table_config")
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    // Zeroes KEY_LEVITATED_SPHERE_SHOW_NUM, which has no accessor in this object.
    sphereTable.putInt("KEY_LEVITATED_SPHERE_SHOW_NUM", 0)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    
    // Stores false, the same value isSetWallpaper returns when the key was never written.
    setSetWallpaper(false)
    
    // Each write in this reset targets a distinct key, so their order changes no final value; it
    // only decides which writes have landed if one throws partway.
    setDeskTopWidgetShowNum(0)
    setSetWallpaperNum(0)
    setTrackLocalNotificationNum(0)
    
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * Builds the table with the same arguments as the inline calls elsewhere, so accessors that use
 * this and those that call newTokenObject directly read and write the same PrefsStore keys.
 */
fun getSpTable(): SpTable {
    val authorities = "sp_table_config"
    val name = "sp_table_config"
    val spTable = MiscHelpers.newTokenObject(authorities, "name", name)

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    return spTable
}

/**
 * Goes through getSpTable; returns 0L when no clean time has been stored.
 */
fun getAutoCleanTime(): Long {
    val spTable = getSpTable()

    val result = spTable.getLong("KEY_AUTO_CLEAN_TIME", 0L)

    if (Build.BRAND.equals("noah")) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    return result
}
}
