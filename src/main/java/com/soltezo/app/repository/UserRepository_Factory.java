/*
 * Builds a new UserRepository on each get from six dependencies: the database, route service,
 * authentication, network error handler, auth state channel and feature flag manager. The
 * constructor only records their providers. Every get resolves all six again and hands the results
 * to the repository constructor.
 */
package com.soltezo.app.repository;

import com.soltezo.app.api.RouteServiceImpl;
import com.soltezo.app.core.Authentication;
import com.soltezo.app.core.NetworkErrorHandler;
import com.soltezo.app.core.channels.AuthStateChannel;
import com.soltezo.app.api.featureFlag.FeatureFlagManager;
import com.soltezo.app.database.db.AppDatabase;

import javax.inject.Provider;

public final class UserRepository_Factory implements Provider {
  public final Provider<AppDatabase> dbProvider;

  public final Provider<RouteServiceImpl> routeServiceProvider;

  public final Provider<Authentication> authenticationProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<AuthStateChannel> authStateChannelProvider;

  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Storing providers rather than values means nothing is created while this factory is being
   * wired.
   */
  public UserRepository_Factory(Provider<AppDatabase> dbProvider,
      Provider<RouteServiceImpl> routeServiceProvider,
      Provider<Authentication> authenticationProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<AuthStateChannel> authStateChannelProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.dbProvider = dbProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.authenticationProvider = authenticationProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.authStateChannelProvider = authStateChannelProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public Object get() {
    // The providers are called once each in the listed order, from the database to the feature
    // flag manager. A provider that throws, or a null provider, leaves get with that exception
    // before the repository is built. The order must match the UserRepository constructor.
    return new UserRepository(dbProvider.get(), routeServiceProvider.get(), authenticationProvider.get(), networkErrorHandlerProvider.get(), authStateChannelProvider.get(), featureFlagManagerProvider.get());
  }
}
