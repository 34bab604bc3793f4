package unnamed;

import androidx.lifecycle.Observer;

/** Follows the push setting: turned on, it starts the push service. */
public final class PushEvent implements Observer<Object> {

    @Override
    public void onChanged(Object value) {
        // Only Boolean true starts push; false, null or any other value does nothing.
        if (Boolean.TRUE.equals(value)) {
            PushManager.start();
        }
    }
}
