/*
 * Builds a new OrderRepository on each get from seven dependencies. These are the database, route
 * service, authentication, network error handler, coroutine dispatchers, dev options and geocoder.
 * The constructor only stores their providers. Each get then resolves all seven afresh and passes
 * them straight to the repository constructor.
 */
package com.soltezo.app.repository;

import com.soltezo.app.api.RouteServiceImpl;
import com.soltezo.app.core.Authentication;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.utils.DevOptions;
import com.soltezo.app.core.NetworkErrorHandler;
import com.soltezo.app.location.repositories.geocode.RouteGeocoder;
import com.soltezo.app.database.db.AppDatabase;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Provider {
  public final Provider<AppDatabase> dbProvider;

  public final Provider<RouteServiceImpl> routeServiceProvider;

  public final Provider<Authentication> authenticationProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<DevOptions> devOptionsProvider;

  public final Provider<RouteGeocoder> routeGeocoderProvider;

  /**
   * No provider is called here, so building this factory never creates a database, service or
   * geocoder.
   */
  public OrderRepository_Factory(Provider<AppDatabase> dbProvider,
      Provider<RouteServiceImpl> routeServiceProvider,
      Provider<Authentication> authenticationProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<DevOptions> devOptionsProvider, Provider<RouteGeocoder> routeGeocoderProvider) {
    this.dbProvider = dbProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.authenticationProvider = authenticationProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.devOptionsProvider = devOptionsProvider;
    this.routeGeocoderProvider = routeGeocoderProvider;
  }

  @Override
  public Object get() {
    // The providers are called left to right, from the database through to the geocoder. If any of
    // them throws, the ones already called have run, but no OrderRepository is created. The
    // argument order must stay in step with the constructor's parameter order.
    return new OrderRepository(dbProvider.get(), routeServiceProvider.get(), authenticationProvider.get(), networkErrorHandlerProvider.get(), dispatchersProvider.get(), devOptionsProvider.get(), routeGeocoderProvider.get());
  }
}
