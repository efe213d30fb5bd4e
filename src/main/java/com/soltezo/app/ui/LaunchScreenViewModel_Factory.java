/*
 * Produces a LaunchScreenViewModel from four stored providers: dispatchers, session manager,
 * settings repository and discover repository. The constructor only keeps the providers, and none
 * of them is queried until get() runs, so building this factory resolves none of those
 * dependencies.
 */
package com.soltezo.app.ui;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.api.SessionManager;
import com.soltezo.app.settings.repositories.SettingsRepository;
import com.soltezo.app.discover.repositories.DiscoverRepository;

import javax.inject.Provider;

public final class LaunchScreenViewModel_Factory implements Provider {
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<DiscoverRepository> discoverRepositoryProvider;

  /**
   * Providers are stored without null checks, so a null one surfaces as a NullPointerException on
   * the first get() call, not here.
   */
  public LaunchScreenViewModel_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DiscoverRepository> discoverRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.discoverRepositoryProvider = discoverRepositoryProvider;
  }

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so the dispatchers are requested first and the
    // discover repository last. Each call yields a new view model.
    return new LaunchScreenViewModel(dispatchersProvider.get(), sessionManagerProvider.get(), settingsRepositoryProvider.get(), discoverRepositoryProvider.get());
  }
}
