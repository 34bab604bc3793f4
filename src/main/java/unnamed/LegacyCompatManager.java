package unnamed;

import android.content.Context;

/** The CompatManager of systems before Android 7.0. */
public class LegacyCompatManager implements CompatManager {
    protected final Context context;

    public LegacyCompatManager(Context context) {
        this.context = context;
    }
}
