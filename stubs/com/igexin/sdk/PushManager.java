/*
 * Stand-in for the Getui push SDK's entry (not served; the real one registers the device with its
 * vendor's push servers). It only records each start, with the context it was given.
 */
package com.igexin.sdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    /** The contexts of the starts so far, in order. */
    public final List<Context> starts = new CopyOnWriteArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        starts.add(context);
    }
}
