/*
 * Declares the method Hilt_BrazeBroadcastReceiver calls on the receiver's component to inject a
 * BrazeBroadcastReceiver.
 */
package com.soltezo.app.core.notifications;

public interface BrazeBroadcastReceiver_GeneratedInjector {
    void injectBrazeBroadcastReceiver(BrazeBroadcastReceiver brazeBroadcastReceiver);
}
