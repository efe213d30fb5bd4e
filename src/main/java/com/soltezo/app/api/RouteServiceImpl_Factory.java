/*
 * Assembles a RouteServiceImpl from five injected providers. The providers are stored at
 * construction and not used until get, which pulls one value from each and passes them straight
 * into the constructor, producing a new service on every call.
 */
package com.soltezo.app.api;

import com.soltezo.app.api.util.Connectivity;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class RouteServiceImpl_Factory implements Provider {
  public final Provider<RouteService> routeServiceProvider;

  public final Provider<RouteAppService> routeAppServiceProvider;

  public final Provider<Connectivity> connectivityProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<EventManager> eventManagerProvider;

  public RouteServiceImpl_Factory(Provider<RouteService> routeServiceProvider,
      Provider<RouteAppService> routeAppServiceProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<EventManager> eventManagerProvider) {
    this.routeServiceProvider = routeServiceProvider;
    this.routeAppServiceProvider = routeAppServiceProvider;
    this.connectivityProvider = connectivityProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Each call asks all five providers in turn, left to right in constructor order. Any provider
    // that builds a new object per call therefore gives each service built here its own
    // collaborator.
    return new RouteServiceImpl(routeServiceProvider.get(), routeAppServiceProvider.get(), connectivityProvider.get(), dispatchersProvider.get(), eventManagerProvider.get());
  }
}
