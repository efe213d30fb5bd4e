/*
 * Declares the method Hilt_ShareBroadcastReceiver calls on the receiver's component to inject a
 * ShareBroadcastReceiver.
 */
package com.soltezo.app.core.utils;

public interface ShareBroadcastReceiver_GeneratedInjector {
    void injectShareBroadcastReceiver(ShareBroadcastReceiver shareBroadcastReceiver);
}
