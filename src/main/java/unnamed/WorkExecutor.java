package unnamed;

public interface WorkExecutor {
    /**
     * Returns nothing to wait on or cancel the task with.
     */
    void post(Runnable task);
}
