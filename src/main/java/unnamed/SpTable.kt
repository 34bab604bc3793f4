package unnamed

import android.os.Build

/**
 * The constructor name is not kept. Every accessor forwards to PrefsStore, so instances built
 * with any name share one key space.
 */
class SpTable(name: String) {
    
    /**
     * Returns defaultValue when the key is absent, as PrefsStore does.
     */
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        val value = PrefsStore.getBoolean(key, defaultValue)
        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        
        return value
    }

    fun putInt(key: String?, value: Int) {
        PrefsStore.putInt(key, value)
        
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun putBoolean(key: String?, value: Boolean) {
        PrefsStore.putBoolean(key, value)
        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun putLong(key: String?, value: Long) {
        PrefsStore.putLong(key, value)
        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Returns defaultValue when the key is absent. AppSettingsKt's readers rely on 0 as "never
     * stored".
     */
    fun getInt(key: String?, defaultValue: Int): Int {
        val value = PrefsStore.getInt(key, defaultValue)
        
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        
        return value
    }

    /**
     * Returns defaultValue when the key is absent. AppSettingsKt's readers rely on 0L as "never
     * stored".
     */
    fun getLong(key: String?, defaultValue: Long): Long {
        val value = PrefsStore.getLong(key, defaultValue)
        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        
        return value
    }
}
