package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdVersion;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The versions of the ad networks' SDKs: the one each network holds and the one it needs. */
public final class VersionRegistry {

    /** The version each network needs, by source type. */
    public static final Map<String, AdVersion> versions = new ConcurrentHashMap<>();
    /**
     * Concurrent maps, so any thread may read or put without a lock; neither takes null keys or
     * values.
     */
    private static final Map<String, VersionEntry> loaded = new ConcurrentHashMap<>();

    public static VersionEntry getVersion(String type) {
        // Null when no entry was stored for that type; a null type throws.
        return loaded.get(type);
    }

    public static final class VersionEntry {
        private final int versionCode;

        public VersionEntry(int versionCode) {
            this.versionCode = versionCode;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
