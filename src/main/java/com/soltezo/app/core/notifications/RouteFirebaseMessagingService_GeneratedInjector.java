/*
 * Declares the method Hilt_RouteFirebaseMessagingService calls on its component to inject a
 * RouteFirebaseMessagingService.
 */
package com.soltezo.app.core.notifications;

public interface RouteFirebaseMessagingService_GeneratedInjector {
    void injectRouteFirebaseMessagingService(RouteFirebaseMessagingService routeFirebaseMessagingService);
}
