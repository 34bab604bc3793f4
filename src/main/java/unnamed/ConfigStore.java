package unnamed;

/** Keeps the last 4G config answer of the server. */
public final class ConfigStore {

    public static final String KEY = "config_4g";

    public static void save(String response) {
        PrefsStore.putString(KEY, response);
    }

    public static String load() {
        // Null when no answer has been saved.
        return PrefsStore.getString(KEY, null);
    }
}
