package unnamed;

/** Reports an ended monitor period (ObserverRegistry.report) on the thread it is posted to. */
public final class RegistryReportTask implements Runnable {
    private final ObserverRegistry registry;

    public RegistryReportTask(ObserverRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void run() {
        // Counts and reports on this thread, so the listeners are called here.
        registry.report();
    }
}
