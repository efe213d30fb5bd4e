/*
 * Builds a new PhoneVerificationRepository on each get from the route service and network error
 * handler. Their two providers are stored here and called only when get runs.
 */
package com.soltezo.app.repository;

import com.soltezo.app.api.RouteServiceImpl;
import com.soltezo.app.core.NetworkErrorHandler;

import javax.inject.Provider;

public final class PhoneVerificationRepository_Factory implements Provider {
  public final Provider<RouteServiceImpl> routeServiceProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public PhoneVerificationRepository_Factory(Provider<RouteServiceImpl> routeServiceProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider) {
    this.routeServiceProvider = routeServiceProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
  }

  @Override
  public Object get() {
    // The route service is fetched before the error handler, and a failure in either stops
    // construction.
    return new PhoneVerificationRepository(routeServiceProvider.get(), networkErrorHandlerProvider.get());
  }
}
