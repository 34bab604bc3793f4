package unnamed;

import android.content.Context;

/** The CompatManager of systems from Android 7.0. */
public class NougatCompatManager implements CompatManager {
    protected final Context context;

    public NougatCompatManager(Context context) {
        this.context = context;
    }
}
