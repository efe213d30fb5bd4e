/*
 * Gives the Firebase messaging service a lazily created Hilt component and injects the service
 * once, in onCreate. generatedComponent builds the ServiceComponentManager on first use under a
 * lock and delegates to it after that. onCreate casts the component to the service's injector,
 * injects, and only then runs the superclass setup.
 */
package com.soltezo.app.core.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RouteFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so double-checked creation hands other threads a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Plain, unsynchronized flag; it is read and written only in onCreate.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock so that two racing threads never build two
                // managers.
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Service
    public final void onCreate() {
        if (!this.injected) {
            // Set before injecting, so injection is not attempted a second time even if it throws.
            this.injected = true;
            ((RouteFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectRouteFirebaseMessagingService((RouteFirebaseMessagingService) this);
        }
        // Runs after injection, so the injected fields are already set when the superclass
        // creation logic runs.
        super.onCreate();
    }
}
