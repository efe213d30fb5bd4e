package com.soltezo.app.ui;

import com.soltezo.app.core.Authentication;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.UserInfo;
import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.database.db.AppDatabase;

import javax.inject.Provider;

/**
 * Holds providers, not values, so nothing is resolved until get() runs. A null provider fails
 * there, not in this constructor.
 */
public final class LaunchScreenViewModel_Factory implements Provider {
  public final Provider<AppDatabase> dbProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<Authentication> authenticationProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<UserInfo> userInfoProvider;

  public LaunchScreenViewModel_Factory(Provider<AppDatabase> dbProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<Authentication> authenticationProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserInfo> userInfoProvider) {
    this.dbProvider = dbProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.authenticationProvider = authenticationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so the database is requested first and user info
    // last. Each call yields a new view model.
    return new LaunchScreenViewModel(dbProvider.get(), dispatchersProvider.get(), authenticationProvider.get(), userRepositoryProvider.get(), userInfoProvider.get());
  }
}
