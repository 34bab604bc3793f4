package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named settings file of the SDK, kept apart from the app's own files of the same name. A key
 * that holds a value of another type reads as missing: the default.
 */
public final class SharedPrefs {

    private final SharedPreferences prefs;

    public SharedPrefs(Context context, String name) {
        // The prefix keeps the files apart: the name "switch" opens "sdk_switch".
        prefs = context.getSharedPreferences("sdk_" + name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        try {
            // Null when the key is missing.
            return prefs.getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public boolean getBoolean(String key) {
        try {
            return prefs.getBoolean(key, false);
        } catch (ClassCastException e) {
            return false;
        }
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
