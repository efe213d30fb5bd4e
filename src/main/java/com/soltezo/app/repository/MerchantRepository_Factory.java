/*
 * Builds a new MerchantRepository on each get. The constructor keeps four providers (database,
 * route service, authentication, network error handler) and calls none of them until get.
 */
package com.soltezo.app.repository;

import com.soltezo.app.api.RouteServiceImpl;
import com.soltezo.app.core.Authentication;
import com.soltezo.app.core.NetworkErrorHandler;
import com.soltezo.app.database.db.AppDatabase;

import javax.inject.Provider;

public final class MerchantRepository_Factory implements Provider {
  public final Provider<AppDatabase> dbProvider;

  public final Provider<RouteServiceImpl> routeServiceProvider;

  public final Provider<Authentication> authenticationProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public MerchantRepository_Factory(Provider<AppDatabase> dbProvider,
      Provider<RouteServiceImpl> routeServiceProvider,
      Provider<Authentication> authenticationProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider) {
    this.dbProvider = dbProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.authenticationProvider = authenticationProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
  }

  @Override
  public Object get() {
    // The argument order here must match the MerchantRepository constructor. A null or throwing
    // provider ends the call before construction.
    return new MerchantRepository(dbProvider.get(), routeServiceProvider.get(), authenticationProvider.get(), networkErrorHandlerProvider.get());
  }
}
