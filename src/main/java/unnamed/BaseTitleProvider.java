package unnamed;

import android.content.Context;

/**
 * A source of a screen's title.
 */
public abstract class BaseTitleProvider {

    protected final Context context;

    public BaseTitleProvider(Context context) {
        this.context = context;
    }

    /**
     * The title, read with the context given at construction.
     */
    public abstract String getTitle();
}
