package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ssp ids of the global config, by ssp name and id. */
public final class SspIdRegistry {
    /**
     * Only the outer map is concurrent; the inner maps are whatever callers put in.
     */
    public static final Map<String, Map<String, AdConfig.SspIdItem>> sspIdItems = new ConcurrentHashMap<>();
}
