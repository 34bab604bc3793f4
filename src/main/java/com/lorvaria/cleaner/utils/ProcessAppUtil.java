package com.lorvaria.cleaner.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

import unnamed.BoostManager;

/** Stops the apps running in the background through BoostManager. */
public final class ProcessAppUtil {

    public interface CleanCallback {
        /** The apps stopped and the memory that they held, in bytes. */
        void onCleaned(int count, long releasedMemory);
    }

    /**
     * Lists the running apps (BoostManager's 30102), stops the selected ones (killApps: 30202 per
     * app, 30201 at the end) and then tells the callback, on the main thread.
     */
    public static void cleanBackgroundApps(Activity activity, final CleanCallback callback) {
        final BoostManager manager = BoostManager.getInstance(activity);
        manager.addHandler(new Handler(Looper.getMainLooper()) {
            // Set on the first 30102. Later scan lists cannot start a second killApps, and kill
            // messages that come before it are ignored.
            private boolean killing;
            private int count;
            private long released;

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 30102 && !killing) {
                    killing = true;
                    ArrayList<BoostAppInfo> selected = new ArrayList<BoostAppInfo>();
                    for (BoostAppInfo app : (ArrayList<BoostAppInfo>) msg.obj) {
                        if (app.isSelected()) {
                            selected.add(app);
                        }
                    }
                    manager.killApps(selected, false);
                } else if (msg.what == 30202 && killing) {
                    // Each 30202 overwrites the totals, so only the last one before 30201 is
                    // reported. If none arrives, the callback gets 0 and 0.
                    count = msg.arg1;
                    released = (Long) msg.obj;
                } else if (msg.what == 30201 && killing) {
                    // Unregisters before the callback, so this handler receives nothing more.
                    manager.removeHandler(this);
                    callback.onCleaned(count, released);
                }
            }
        });
        manager.refresh();
    }
}
