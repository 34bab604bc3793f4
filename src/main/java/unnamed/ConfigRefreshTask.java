package unnamed;

/** Asks the ad config server for the global config again (debug builds, after the start). */
public final class ConfigRefreshTask implements Runnable {

    public static final ConfigRefreshTask instance = new ConfigRefreshTask();

    @Override
    public void run() {
        // The request is posted to TaskExecutor rather than made inside run.
        TaskExecutor.post(() -> GlobalConfigManager.getInstance().requestGlobalConfig());
    }
}
