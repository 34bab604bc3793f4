package unnamed;

import com.blankj.utilcode.util.Utils;

/** Reads a stored switch: the flag named key in the preferences file name, opened in the given mode. */
public final class RuleChecker {

    public static boolean check(String name, String key, boolean defaultValue, int mode) {
        // A fresh read on every call; unlike PrefsStore, a key of another type throws
        // ClassCastException.
        return Utils.getApp().getSharedPreferences(name, mode).getBoolean(key, defaultValue);
    }
}
