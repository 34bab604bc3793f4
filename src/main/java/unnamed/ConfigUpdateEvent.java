package unnamed;

/** Posted when a global config has been applied (null: none could be had). */
public final class ConfigUpdateEvent {

    /**
     * Null when no global config could be had; listeners have to allow for it.
     */
    public final AdConfig config;

    public ConfigUpdateEvent(AdConfig config) {
        this.config = config;
    }
}
