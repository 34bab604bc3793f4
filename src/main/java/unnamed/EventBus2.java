package unnamed;

import androidx.lifecycle.Observer;

/** Posts a value on a keyed channel: each observer subscribed to the key (IconResources.of) gets it on the main thread. */
public final class EventBus2 {

    public static void post(String key, String value) {
        // The channel is looked up on the caller's thread. Its observers run later, on the main
        // thread.
        IconResources.Channel channel = IconResources.of(key);
        BoostHelper.runOnUiThread(() -> {
            for (Observer<Object> observer : channel.observers) {
                observer.onChanged(value);
            }
        });
    }
}
