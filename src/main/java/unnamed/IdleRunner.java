package unnamed;

/** Runs the idle work waiting in IdleState, one run at a time. */
public final class IdleRunner implements Runnable {
    public static final IdleRunner INSTANCE = new IdleRunner();

    @Override
    public void run() {
        // Only one thread drains the queue. A call made during a drain returns at once, and the
        // running loop takes its work.
        if (!IdleState.busy.compareAndSet(false, true)) {
            return;
        }
        try {
            Runnable task;
            while ((task = IdleState.pending.poll()) != null) {
                task.run();
            }
        } finally {
            // This is in finally, so a throwing task doesn't leave busy set.
            IdleState.busy.set(false);
        }
    }
}
