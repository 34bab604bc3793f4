package unnamed;

import java.util.Map;

public final class MapHelpers {
    /** The entry's key, or null for no entry. */
    public static <K> K keyOrNull(Map.Entry<K, ?> entry) {
        // Lets a null entry from an empty map's poll come back as null.
        return entry == null ? null : entry.getKey();
    }
}
