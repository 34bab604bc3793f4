package unnamed;

/** Registers the ad sources of the current config again (debug builds, after the start). */
public final class AdRefreshTask implements Runnable {

    public static final AdRefreshTask instance = new AdRefreshTask();

    @Override
    public void run() {
        // Does nothing when no source manager exists yet.
        if (AdSourceManager.instance != null) {
            AdSourceManager.instance.loadAdSources();
        }
    }
}
