package unnamed;

import android.content.Context;

/** The device profile that the ad SDK reports: made once with the application. */
public final class ProfileHelper {

    private static ProfileHelper instance;
    public final Context context;

    private ProfileHelper(Context context) {
        this.context = context;
    }

    public static synchronized ProfileHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, never an activity's; contexts passed on later calls
            // are ignored.
            instance = new ProfileHelper(context.getApplicationContext());
        }
        return instance;
    }
}
