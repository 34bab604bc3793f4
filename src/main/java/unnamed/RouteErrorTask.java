package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Tells the user that a page could not be opened. */
final class RouteErrorTask implements Runnable {
    private final Context context;

    RouteErrorTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // A framework string resource, so the app needs no string of its own.
        Toast.makeText(context, android.R.string.unknownName, Toast.LENGTH_SHORT).show();
    }
}
