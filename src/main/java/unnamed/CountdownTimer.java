package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A countdown of a period that can be paused and go on: while running it ticks every interval on
 * the main thread (message 1 of its handler) and ends once its running time reaches the period.
 */
public abstract class CountdownTimer {
    private static final int MSG_TICK = 1;

    public final long totalMillis;
    public final long intervalMillis;
    /**
     * Guarded by this, together with lastTimestamp and elapsedMillis.
     */
    public boolean running;
    /** When the running time was last counted (elapsed realtime, ms). */
    public long lastTimestamp;
    /** The running time counted in this period. */
    public long elapsedMillis;
    /**
     * Bound to the main looper, so ticks and onTick run on the main thread whichever thread calls
     * start.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            tick();
        }
    };

    public CountdownTimer(long totalMillis, long intervalMillis) {
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
    }

    public abstract void onTick(long millisUntilFinished);

    /** The period has ended, this many ms after its end was due. */
    public abstract void onFinish(int lateMillis);

    public synchronized void start() {
        // A second start while running would post a second chain of ticks, so it is ignored.
        if (running) {
            return;
        }
        running = true;
        // Counting restarts from now, while elapsedMillis keeps the time run before a pause.
        lastTimestamp = SystemClock.elapsedRealtime();
        // The first wait is cut to what is left: period 10,000 ms, interval 5,000, run 8,000, so
        // it waits 2,000.
        handler.sendEmptyMessageDelayed(MSG_TICK, Math.min(intervalMillis, totalMillis - elapsedMillis));
    }

    private void tick() {
        int late;
        synchronized (this) {
            if (!running) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            // Counts the real time since the last count, so a late message still adds its delay.
            elapsedMillis += now - lastTimestamp;
            lastTimestamp = now;
            if (elapsedMillis < totalMillis) {
                // onTick runs under the lock, so a start from another thread waits for it.
                onTick(totalMillis - elapsedMillis);
                handler.sendEmptyMessageDelayed(MSG_TICK, Math.min(intervalMillis, totalMillis - elapsedMillis));
                return;
            }
            running = false;
            // Period 10,000 ms reached at 10,040 gives onFinish(40); the lateness is capped to fit
            // an int.
            late = (int) Math.min(Integer.MAX_VALUE, elapsedMillis - totalMillis);
            // Reset so a later start runs a full period.
            elapsedMillis = 0;
        }
        // Called after the lock is let go, so other threads are not held while onFinish runs.
        onFinish(late);
    }
}
