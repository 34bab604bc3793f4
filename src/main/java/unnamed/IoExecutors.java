package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The executor for file and network work. */
public final class IoExecutors {
    /**
     * A cached pool makes threads as needed and reuses idle ones, with no upper bound.
     */
    public final Executor ioExecutor = Executors.newCachedThreadPool();

    public static final class Holder {
        /**
         * Made when Holder is first used.
         */
        public static final IoExecutors INSTANCE = new IoExecutors();
    }
}
