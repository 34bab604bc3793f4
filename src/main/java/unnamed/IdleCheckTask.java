package unnamed;

public final class IdleCheckTask implements Runnable {
    public static final IdleCheckTask INSTANCE;

    static {
        INSTANCE = new IdleCheckTask();
    }

    @Override
    public final void run() {
        boolean shouldRun;
        if (IdleState.busy.get() || IdleState.pending.size() < 1) {
            shouldRun = false;
        } else {
            shouldRun = true;
        }
        if (shouldRun) {
            TaskExecutor.execute(IdleRunner.INSTANCE);
        }
    }
}
