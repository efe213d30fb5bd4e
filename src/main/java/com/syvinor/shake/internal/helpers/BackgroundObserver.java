/*
 * Turns process-wide lifecycle events into app foreground and background calls on one optional
 * listener. Once registerObserver has added this object to the process lifecycle, each ON_START
 * calls onAppForeground and each ON_STOP calls onAppBackground. While no listener is set, events
 * are dropped.
 */
package com.syvinor.shake.internal.helpers;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class BackgroundObserver implements LifecycleObserver {

    private final LifecycleOwner lifecycleOwner;
    @Nullable
    private AppStateListener listener;

    public BackgroundObserver() {
        // ProcessLifecycleOwner reports the app process as a whole, so start and stop here mean
        // the app entering or leaving the foreground, not a single activity.
        this.lifecycleOwner = ProcessLifecycleOwner.get();
    }

    public void registerObserver() {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStart() {
        if (listener != null) {
            listener.onAppForeground();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppStop() {
        if (listener != null) {
            listener.onAppBackground();
        }
    }

    public void setListener(@Nullable AppStateListener listener) {
        this.listener = listener;
    }

}
