package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a debug build the error that stopped a route. */
final class RouteDebugErrorTask implements Runnable {
    private final Context context;
    private final Exception error;

    RouteDebugErrorTask(Context context, Exception error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public void run() {
        // A Toast needs a thread with a Looper, so post this to the main thread.
        Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
    }
}
