package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad sources' ids by source name, read from the decrypted ad config that the SDK saved. */
public final class AdConfigRegistry {

    public static AdConfigRegistry instance;
    public final Map<String, AdSourceIDConfig> sourceConfigs = new ConcurrentHashMap<>();

    /**
     * Lazily made under the class lock, so callers that race on the first call share one registry.
     */
    public static synchronized AdConfigRegistry getInstance() {
        if (instance == null) {
            instance = new AdConfigRegistry();
        }
        return instance;
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        return sourceConfigs;
    }

    /** Reads the saved ad config (JSON: source name to its ids) into the registry. */
    public static void reload() {
        AdConfigRegistry registry = getInstance();
        String json = StatsReporter.INSTANCE.getMmkv(ConfigManager.MMKV_ID).decodeString(ConfigManager.KEY_AD_CONFIG);
        // With no saved config, the registry keeps whatever it held before.
        if (json == null) {
            return;
        }
        try {
            Map<String, AdSourceIDConfig> configs = new Gson().fromJson(json, new TypeToken<Map<String, AdSourceIDConfig>>() { }.getType());
            if (configs != null) {
                // putAll merges: a source missing from the new JSON keeps its earlier ids, and a
                // null result from Gson changes nothing.
                registry.sourceConfigs.putAll(configs);
            }
        } catch (RuntimeException e) {
            // Malformed JSON (Gson throws a RuntimeException) is only logged, and earlier entries
            // stay in place.
            e.printStackTrace();
        }
    }
}
