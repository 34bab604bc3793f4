package unnamed;

import android.content.Context;

/** Reads the saved ad source ids and registers their sources, off the main thread at start. */
public final class AppPreloadTask implements Runnable {

    public final Context context;

    public AppPreloadTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // The ids are reloaded first, so that the sources registered next use them.
        AdConfigRegistry.reload();
        // Without a manager there is nothing to register.
        if (AdSourceManager.instance != null) {
            AdSourceManager.instance.loadAdSources();
        }
    }
}
