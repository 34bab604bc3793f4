package unnamed;

/** Asks the config server for the slot configs and tells whether the position's config came. */
public class DefaultAdRequestor implements AdRequestor {

    public String positionId;
    public String requestKey;

    @Override
    public void request(LoadCallback callback) {
        GlobalConfigManager manager = GlobalConfigManager.getInstance();
        // A failed request counts as the position config not coming.
        RemoteConfigService.getInstance().fetchGlobalConfig(response -> {
            // The answer is applied first, so the position lookup below reads the new slot
            // configs.
            new GlobalConfigResponseListener(manager).onResponse(response);
            callback.onResult(ConfigManager.getPositionConfig(positionId) != null);
        }, error -> callback.onResult(false));
    }
}
