/*
 * Stand-in for the maker's process lifecycle observer (not served): it tells the app's tracker when
 * the app comes to the foreground (ON_START) and goes to the background (ON_STOP).
 */
package com.xiang.yun.major.adcore.core.managers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AppLifecycleTracker;

public final class ProcessLifecycleObserver implements LifecycleEventObserver {

    private final AppLifecycleTracker tracker;

    public ProcessLifecycleObserver(AppLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            tracker.onVisibilityChanged(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            tracker.onVisibilityChanged(false);
        }
    }
}
