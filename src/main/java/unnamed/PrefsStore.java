package unnamed;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's settings store (the one that SpTable and AppSettingsKt write to): one SharedPreferences
 * file of the running application, so every value outlives a restart of the app.
 */
public final class PrefsStore {

    private static final String NAME = "prefs_store";

    /**
     * Opened by name on every call; the platform returns the same cached instance for a name.
     */
    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE: only this app can read the file.
        return Utils.getApp().getSharedPreferences(NAME, 0);
    }

    // A key that holds a value of another type reads as missing: the default.

    public static String getString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            return prefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key) {
        // A missing or mistyped key reads as false.
        return getBoolean(key, false);
    }

    public static int getInt(String key, int defaultValue) {
        try {
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static int getInt(String key) {
        // A missing or mistyped key reads as 0.
        return getInt(key, 0);
    }

    public static long getLong(String key, long defaultValue) {
        try {
            return prefs().getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void putString(String key, String value) {
        // apply shows the new value in memory at once; the disk write follows later, and its
        // failure goes unreported.
        prefs().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
