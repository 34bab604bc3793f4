package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/** Work waiting for an idle moment, and whether it is being run now. */
public final class IdleState {
    /**
     * True while IdleRunner is draining pending.
     */
    public static final AtomicBoolean busy = new AtomicBoolean();
    /**
     * Any thread may add work.
     */
    public static final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();
}
