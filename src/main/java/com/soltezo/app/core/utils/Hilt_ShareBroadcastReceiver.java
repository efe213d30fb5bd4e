/*
 * Injects dependencies into the share broadcast receiver the first time it receives an intent. It
 * gets the component from the context passed to onReceive and uses double-checked locking, so
 * injection runs at most once per instance.
 */
package com.soltezo.app.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_ShareBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile, so a thread that reads true without the lock also sees the completed injection.
     */
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                // Checked again under the lock because another thread may have finished injecting
                // while this one waited.
                if (!this.injected) {
                    ((ShareBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectShareBroadcastReceiver((ShareBroadcastReceiver) this);
                    // Set only after injection returns, so an injection that throws is retried on
                    // the next onReceive.
                    this.injected = true;
                }
            }
        }
    }
}
