/*
 * Builds a new ClaimsRepository on each get. The constructor only stores the four providers and
 * calls none of them, so dependencies are resolved at get time.
 */
package com.soltezo.app.repository;

import com.soltezo.app.api.RouteServiceImpl;
import com.soltezo.app.core.Authentication;
import com.soltezo.app.core.NetworkErrorHandler;
import com.soltezo.app.core.channels.AuthStateChannel;

import javax.inject.Provider;

public final class ClaimsRepository_Factory implements Provider {
  public final Provider<RouteServiceImpl> routeServiceProvider;

  public final Provider<Authentication> authenticationProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<AuthStateChannel> authStateChannelProvider;

  public ClaimsRepository_Factory(Provider<RouteServiceImpl> routeServiceProvider,
      Provider<Authentication> authenticationProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<AuthStateChannel> authStateChannelProvider) {
    this.routeServiceProvider = routeServiceProvider;
    this.authenticationProvider = authenticationProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.authStateChannelProvider = authStateChannelProvider;
  }

  @Override
  public Object get() {
    // The providers are called once each, in constructor argument order. If one throws or is null,
    // the exception leaves get before ClaimsRepository is built.
    return new ClaimsRepository(routeServiceProvider.get(), authenticationProvider.get(), networkErrorHandlerProvider.get(), authStateChannelProvider.get());
  }
}
