/*
 * Builds a new DiscoverRepository on each get. The constructor stores four providers without
 * calling them, so the service, authentication, error handler and dev options are resolved only
 * when get runs.
 */
package com.soltezo.app.repository;

import com.soltezo.app.api.RouteServiceImpl;
import com.soltezo.app.core.Authentication;
import com.soltezo.app.core.utils.DevOptions;
import com.soltezo.app.core.NetworkErrorHandler;

import javax.inject.Provider;

public final class DiscoverRepository_Factory implements Provider {
  public final Provider<RouteServiceImpl> routeServiceProvider;

  public final Provider<Authentication> authenticationProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<DevOptions> devOptionsProvider;

  public DiscoverRepository_Factory(Provider<RouteServiceImpl> routeServiceProvider,
      Provider<Authentication> authenticationProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<DevOptions> devOptionsProvider) {
    this.routeServiceProvider = routeServiceProvider;
    this.authenticationProvider = authenticationProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.devOptionsProvider = devOptionsProvider;
  }

  @Override
  public Object get() {
    // The providers are called in argument order. A provider that throws, or is null, stops the
    // call before the repository exists.
    return new DiscoverRepository(routeServiceProvider.get(), authenticationProvider.get(), networkErrorHandlerProvider.get(), devOptionsProvider.get());
  }
}
