package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** The type of AppInstallTracker's saved map, for gson. */
public final class MapTypeToken extends TypeToken<Map<String, PendingApp>> {

    public final AppInstallTracker tracker;

    /**
     * Subclassing keeps Map<String, PendingApp> in the generic supertype, where TypeToken reads
     * it.
     */
    public MapTypeToken(AppInstallTracker tracker) {
        this.tracker = tracker;
    }
}
