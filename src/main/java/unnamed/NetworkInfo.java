package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

/** The network that the device uses, as the ad SDK reports it. */
public final class NetworkInfo {

    /** "wifi", "mobile" or "none". */
    public final String type;

    private NetworkInfo(String type) {
        this.type = type;
    }

    public static NetworkInfo create(Context context) {
        String type = "none";
        // A null context, a missing service or no active network all give "none".
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo active = manager == null ? null : manager.getActiveNetworkInfo();
        if (active != null && active.isConnected()) {
            // Any connected type other than Wi-Fi, such as ethernet, is reported as "mobile".
            type = active.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        }
        return new NetworkInfo(type);
    }
}
