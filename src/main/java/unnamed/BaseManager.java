package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/** A source of events: each added Handler gets its own copy of every event message. */
public class BaseManager {
    private final ArrayList<Handler> handlers = new ArrayList<Handler>();

    public void addHandler(Handler handler) {
        synchronized (handlers) {
            // A handler added twice still gets each event only once.
            if (!handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
    }

    public void removeHandler(Handler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public void sendEvent(Message message) {
        // The lock is held while sending, so adding or removing a handler waits for the loop to
        // end.
        synchronized (handlers) {
            for (Handler handler : handlers) {
                // Each handler gets its own copy, since one Message can sit in only one queue.
                handler.sendMessage(Message.obtain(message));
            }
        }
    }

    public void sendEmptyEvent(int what) {
        Message message = new Message();
        message.what = what;
        sendEvent(message);
    }
}
