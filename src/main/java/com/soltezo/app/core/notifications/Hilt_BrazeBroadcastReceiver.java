/*
 * Injects dependencies into the broadcast receiver the first time it receives an intent. It gets
 * the component from the context passed to onReceive and uses double-checked locking, so injection
 * happens at most once per instance even across threads.
 */
package com.soltezo.app.core.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_BrazeBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile, so a thread that reads true without taking the lock also sees the finished
     * injection.
     */
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                // Checked again under the lock because another thread may have injected between
                // the first check and taking the lock.
                if (!this.injected) {
                    ((BrazeBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBrazeBroadcastReceiver((BrazeBroadcastReceiver) this);
                    // Set only after injection returns, so an injection that throws is tried again
                    // on the next onReceive.
                    this.injected = true;
                }
            }
        }
    }
}
