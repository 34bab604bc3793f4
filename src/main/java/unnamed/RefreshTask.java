package unnamed;

/** Lists the running apps on BoostManager's worker thread. */
public final class RefreshTask implements Runnable {
    public final BoostManager manager;
    public final boolean forceRescan;

    public RefreshTask(BoostManager manager, boolean forceRescan) {
        this.manager = manager;
        this.forceRescan = forceRescan;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this task; forceRescan is passed on as given.
        manager.loadRunningApps(forceRescan);
    }
}
