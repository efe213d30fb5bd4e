/*
 * Produces an AddRouteBotViewModel wired with authentication, coroutine dispatchers, the route
 * service, an auth state channel and the event manager. The constructor stores the five providers
 * once, and they stay fixed because the fields are final. Each time get runs, it resolves all
 * five.
 */
package com.soltezo.app.ui.dialog.enableRouteBot;

import com.soltezo.app.api.RouteServiceImpl;
import com.soltezo.app.core.Authentication;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.channels.AuthStateChannel;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class AddRouteBotViewModel_Factory implements Provider {
  public final Provider<Authentication> authenticationProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<RouteServiceImpl> routeServiceProvider;

  public final Provider<AuthStateChannel> authStateChannelProvider;

  public final Provider<EventManager> eventManagerProvider;

  public AddRouteBotViewModel_Factory(Provider<Authentication> authenticationProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<RouteServiceImpl> routeServiceProvider,
      Provider<AuthStateChannel> authStateChannelProvider,
      Provider<EventManager> eventManagerProvider) {
    this.authenticationProvider = authenticationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.authStateChannelProvider = authStateChannelProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the constructor's order: authentication, dispatchers, route service, auth
    // state channel, event manager. Each provider is called once per get, left to right.
    return new AddRouteBotViewModel(authenticationProvider.get(), dispatchersProvider.get(), routeServiceProvider.get(), authStateChannelProvider.get(), eventManagerProvider.get());
  }
}
