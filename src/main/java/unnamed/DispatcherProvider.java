package unnamed;

/** Hands out the executor that a part of the SDK runs its background work on. */
public abstract class DispatcherProvider {
    /**
     * Each subclass decides whether calls share one executor.
     */
    public abstract TaskExecutor2 getExecutor();
}
