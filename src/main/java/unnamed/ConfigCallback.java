package unnamed;

/** Told of the 4G config in force (null: the default). */
public interface ConfigCallback {
    /**
     * Called on each change of the config in force, with null for the default.
     */
    void onConfig(ConfigResponse config);
}
