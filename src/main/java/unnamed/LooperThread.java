package unnamed;

import android.os.HandlerThread;

/** A HandlerThread named after the code that starts it (the tag). */
public class LooperThread extends HandlerThread {
    public LooperThread(String name, String tag) {
        // The name is fixed here. The looper runs only after start().
        super(ThreadNames.makeThreadName(name, tag));
    }
}
