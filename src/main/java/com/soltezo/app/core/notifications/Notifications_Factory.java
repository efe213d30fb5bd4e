/*
 * Builds the Notifications component from the widest set of inputs in this group: the system
 * NotificationManager, a Context, the route service, Authentication, the network error handler,
 * the coroutine dispatchers, the auth-state channel and the event manager. All eight arrive as
 * providers and are only stored by the constructor. When get runs, it resolves each provider once,
 * in the order the Notifications constructor declares its parameters, and returns a new instance.
 * Nothing is cached here, so any sharing depends on the providers supplied.
 */
package com.soltezo.app.core.notifications;

import android.app.NotificationManager;
import android.content.Context;

import com.soltezo.app.api.RouteServiceImpl;
import com.soltezo.app.core.Authentication;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.NetworkErrorHandler;
import com.soltezo.app.core.channels.AuthStateChannel;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class Notifications_Factory implements Provider {
  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<RouteServiceImpl> routeServiceProvider;

  public final Provider<Authentication> authenticationProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<AuthStateChannel> authStateChannelProvider;

  public final Provider<EventManager> eventManagerProvider;

  public Notifications_Factory(Provider<NotificationManager> notificationManagerProvider,
      Provider<Context> contextProvider, Provider<RouteServiceImpl> routeServiceProvider,
      Provider<Authentication> authenticationProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<AuthStateChannel> authStateChannelProvider,
      Provider<EventManager> eventManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.contextProvider = contextProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.authenticationProvider = authenticationProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.authStateChannelProvider = authStateChannelProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Eight provider calls happen on each invocation. If any of them throws, no Notifications is
    // built and the exception reaches the caller of get.
    return new Notifications(notificationManagerProvider.get(), contextProvider.get(), routeServiceProvider.get(), authenticationProvider.get(), networkErrorHandlerProvider.get(), dispatchersProvider.get(), authStateChannelProvider.get(), eventManagerProvider.get());
  }
}
